/*
 * Drives a customer-feedback deep link from start to finish under Robolectric. The link is parsed
 * into a route, the route's intent starts CustomerFeedbackActivity, and the test then works the
 * sheet through its Compose semantics tree. Each click calls the node's OnClick action directly,
 * then idles the main looper so the resulting work runs before the next lookup. Two things show
 * the feedback was sent: the activity starts finishing, and the stub server's output holds the
 * expected POST line.
 */
package order

import access.awaitMain
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import checkout.appComponentOnStub
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.customerfeedback.CustomerFeedbackActivity
import data.CartRepositoryTest
import data.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import ui.clickable
import ui.findRoot

/**
 * The customer-feedback link, through the app's own component on the stub backend: the link resolves
 * to the order's feedback route, whose activity shows the feedback sheet for that order; 4 stars, a
 * chip and a comment are sent to the backend's feedback route, and the activity closes with the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CustomerFeedbackLinkTest {

    @Test
    fun theLinkOpensTheOrdersFeedbackSheetAndSendsIt() {
        StubServerProcess.start().use { server ->
            val c = appComponentOnStub(server.port)
            runBlocking { signIn(c) }
            // The second delivered order is used. The expected POST path below is built from the
            // same id, so changing this line changes both.
            val order = DELIVERED_ORDERS[1]
            val route = runBlocking { c.parseDeepLinkUseCaseProvider.get().parse("myshop://customer-feedback/$order") }
            assertEquals(Route.CustomerFeedback(order), route)

            val controller = Robolectric.buildActivity(CustomerFeedbackActivity::class.java,
                route!!.createIntent(RuntimeEnvironment.getApplication())).setup()
            val activity = controller.get()
            // Looked up afresh on each call, because the fragment is added after setup and is null
            // until the activity has shown it.
            fun sheet() = activity.supportFragmentManager.findFragmentByTag("feedback_bottom_sheet") as DialogFragment?
            awaitMain { sheet()?.dialog != null }
            val root = findRoot(sheet()!!.dialog!!.window!!.decorView)
            // Merged semantics: a clickable row and the text inside it are searched as one node.
            fun nodes() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun click(text: String) {
                awaitMain { clickable(root, text) != null }
                clickable(root, text)!!.config[SemanticsActions.OnClick].action!!()
                shadowOf(Looper.getMainLooper()).idle()
            }

            // The star rating is found by content description, not by text. "contains" lets a
            // longer description that mentions "4 stars" still match.
            awaitMain { nodes().any { "4 stars" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            nodes().first { "4 stars" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                .config[SemanticsActions.OnClick].action!!()
            click("Fast delivery")
            // The comment field is the first node that exposes SetText, and the comment is typed
            // through that action.
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("Quick and friendly"))
            click("Send feedback")

            // Waiting for the activity to finish shows that sending the feedback also closed the
            // screen. The server log is then passed as the assert's message, so a failure prints
            // every request the stub saw.
            awaitMain { activity.isFinishing }
            assertTrue(server.output.toString(), server.output.any { it == "POST /order-experience-bff/v2/feedback/$order -> 200" })

            // The activity is torn down inside use, so the stub server is still running while the
            // activity's last work settles.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

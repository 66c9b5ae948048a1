package settings

import account.ui.UserProfileState
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.di2.BaseApplication
import com.melvotec.consumer.debug.flags.FlagsActivity
import com.melvotec.consumer.feature.showcase.DebugScreenActivity
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import java.time.Duration
import access.awaitMain
import ui.findRoot

/**
 * The debug screen as the account tab reaches it: the tab's debug row shows in a debuggable build
 * only (the account state said false whatever the build), and the debug screen's flags button opens
 * the feature flags list through its internal link: each flag the app reads with its value (the list
 * was left empty, and a Boolean flag's box unchecked whatever its value).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class DebugScreenTest {

    private fun debugRow(port: Int) = runBlocking {
        stubComponent(port).accountStateFlowSourceProvider.get().invoke().toList()
            .filterIsInstance<UserProfileState.InitDataFetched>().single().isDebugBuild
    }

    @Test
    fun aDebuggableBuildShowsTheDebugRowAndTheDebugScreenOpensTheFlagsList() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
            assertFalse(debugRow(server.port))
            app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            assertTrue(debugRow(server.port))

            val debugScreen = Robolectric.buildActivity(DebugScreenActivity::class.java).setup().get()
            debugScreen.binding.pickMissingProduct.performClick()
            val link = shadowOf(app).nextStartedActivity
            assertEquals(FlagsActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

            // A flag the store holds on (as the flag service last answered it) shows checked.
            app.getSharedPreferences("feature_flag_store", Context.MODE_PRIVATE).edit().putBoolean("ord_torrevel_ads", true).commit()
            val flags = Robolectric.buildActivity(FlagsActivity::class.java, link).setup()
            fun nodes() = findRoot(flags.get().window.decorView).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // The list replaces its loading spinner once its first frame's effect has run.
            awaitMain { texts().isNotEmpty() }
            assertEquals(listOf("Feature Flags", "ord_torrevel_ads", "ord_torrevel_ads_overlay"), texts().take(3))
            assertEquals(listOf(ToggleableState.On, ToggleableState.Off),
                nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }.take(2))
            // The spinner's endless animation would hold back later tests' frames.
            flags.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** A signed-in user's debug screen shows the session's user id (the e-mail the session stands on). */
    @Test
    fun theDebugScreenShowsTheSignedInUsersId() {
        StubServerProcess.start().use { server ->
            runBlocking { signIn(stubComponent(server.port)) }
            val debugScreen = Robolectric.buildActivity(DebugScreenActivity::class.java).setup().get()
            awaitMain { debugScreen.binding.linkOrderFromBackendHeader.text.startsWith("User ID:") }
            assertEquals("User ID: anna@shop.example", debugScreen.binding.linkOrderFromBackendHeader.text.toString())
        }
    }
}

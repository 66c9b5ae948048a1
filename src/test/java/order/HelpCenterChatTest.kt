package order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.AppComponent
import app.di2.BaseApplication
import app.di2.ViewModelComponentImpl
import app.order.Section
import app.support.events.HelpCenterEvent
import app.util.collections.HelpCenterViewModel
import data.signIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStartTest
import start.StubServerProcess

/**
 * A chat topic of a delivered order's help centre, in the app as it starts (its Application sets up
 * the chat SDK): the topics' view model as the app component builds it logs the user into the chat
 * (the stub's conversation lookup) and opens the chat as Intercom's SDK does offline.
 */
@RunWith(AppStartTest.Runner::class)
class HelpCenterChatTest {

    @Test
    fun aChatTopicOpensTheChat() {
        StubServerProcess.start().use { server ->
            val application = RuntimeEnvironment.getApplication()
            val c = (application as BaseApplication).generatedComponent() as AppComponent
            c.debugPreferencesProvider.get().setWiremockPort(server.port)
            runBlocking { signIn(c) }
            val help = ViewModelComponentImpl(c, SavedStateHandle(mapOf("KEY_ORDER_ID" to DELIVERED_ORDERS[0])))
                .hiltViewModelMap.getValue(HelpCenterViewModel::class.java).get() as HelpCenterViewModel
            help.onEvent(HelpCenterEvent.Load)
            await { help.uiState.value.sections.isNotEmpty() }
            help.onEvent(HelpCenterEvent.SelectTopic(help.uiState.value.sections.flatMap(Section::topics).single { it.title == "Where is my order?" }))

            // Offline, the SDK's login retries for some seconds before it reports its failure; then the chat opens.
            var opened: String? = null
            repeat(1200) {
                if (opened == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(50)
                    opened = shadowOf(application).nextStartedActivity?.component?.className
                }
            }
            assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", opened)
            assertEquals(1, server.output.count { "help-center/conversation?order=" in it })
        }
    }
}

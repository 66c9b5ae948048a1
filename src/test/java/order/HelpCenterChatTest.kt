package order

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.AppComponent
import app.di2.BaseApplication
import app.di2.ViewModelComponentImpl
import app.order.Section
import app.support.events.HelpCenterEvent
import app.util.collections.HelpCenterViewModel
import com.datadog.android.Datadog
import data.signIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStartTest
import start.StubServerProcess

/**
 * A chat topic of a delivered order's help centre, in the app as it starts (its Application sets up
 * the chat SDK): the topics' view model as the app component builds it logs the user into the chat
 * (the stub's conversation lookup) and returns from opening the chat: its loading ends, nothing thrown.
 * (Intercom keeps its first Application for the JVM, so the chat screen it starts is not looked for here:
 * start.sh shows it.)
 */
@RunWith(AppStartTest.Runner::class)
class HelpCenterChatTest {

    /** Stops the Datadog SDK that the app's start began, as AppStartTest does, before the JVM's exit. */
    @After
    fun stopDatadog() = Datadog.stopInstance()

    @Test
    fun aChatTopicLogsIntoTheChat() {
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

            await { help.uiState.value.isLoading }

            // Offline, the SDK's login and update retry for some seconds before they report their failure.
            repeat(1200) {
                if (help.uiState.value.isLoading) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(50)
                }
            }
            assertFalse(help.uiState.value.isLoading)
            assertEquals(1, server.output.count { "help-center/conversation?order=" in it })
        }
    }
}

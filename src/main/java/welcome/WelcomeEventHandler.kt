/*
 * Turns each WelcomeEvent into view model work. Each event runs in its own coroutine in
 * viewModelScope, which is cancelled with the view model and lets guestLogin suspend.
 */
package welcome

import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.welcome.WelcomeEvent
import kotlinx.coroutines.launch

internal class WelcomeEventHandler(private val viewModel: WelcomeViewModel) : (WelcomeEvent) -> Unit {

    override fun invoke(event: WelcomeEvent) {
        viewModel.viewModelScope.launch {
            when (event) {
                // The log-in click is tracked before the Login route is queued.
                WelcomeEvent.OnLogInClick -> {
                    viewModel.trackEvent(event = "log_in")
                    viewModel.navigate(Route.Login(Screen.Welcome.instance))
                }

                WelcomeEvent.OnGetStartedClick -> {
                    viewModel.navigate(Route.GetStarted)
                }

                // guestLogin finishes its region update before it queues the Home route.
                WelcomeEvent.OnBrowseAsGuestClick ->
                    viewModel.guestLogin()

                // OnResume has no action in this handler.
                WelcomeEvent.OnResume -> Unit
            }
        }
    }
}

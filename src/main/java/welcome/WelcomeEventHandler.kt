package welcome

import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.welcome.WelcomeEvent
import kotlinx.coroutines.launch

class WelcomeEventHandler(private val viewModel: WelcomeViewModel) : (WelcomeEvent) -> Unit {

    override fun invoke(event: WelcomeEvent) {
        // Each event runs in its own viewModelScope coroutine, so the suspending guest login never
        // blocks the caller and stops when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            when (event) {
                is WelcomeEvent.Login -> {
                    viewModel.trackEvent(event = event.name.lowercase())
                    viewModel.navigate(Route.Login())
                }

                is WelcomeEvent.SignUp -> {
                    viewModel.navigate(Route.SignUp())
                }

                is WelcomeEvent.GuestLogin ->
                    viewModel.guestLogin()
            }
        }
    }
}

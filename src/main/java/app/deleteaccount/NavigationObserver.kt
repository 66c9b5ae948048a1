/*
 * Turns route values in the delete-account view model's state into navigation on the fragment's
 * activity. observe suspends for as long as the state flow is collected, so it must run inside a
 * coroutine. Each route is consumed, and Dismiss finishes the activity instead of navigating.
 */
package app.deleteaccount

import com.melvotec.consumer.feature.userdeleteaccount.DeleteAccountFragment
import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.collectLatest

class NavigationObserver(private val fragment: DeleteAccountFragment) {

    suspend fun observe() {
        fragment.viewModel.state.collectLatest { state ->
            state.route?.consume()?.let { route ->
                // Dismiss has no screen of its own: it closes this one.
                if (route == Route.Dismiss) fragment.requireActivity().finish() else route.navigate(
                    fragment.requireActivity(),
                    CaseInvoker1Arg(0)
                )
            }
        }
    }
}

/*
 * Makes a UserProfileFragment callable with a FeedbackMessage, and each call launches one
 * coroutine on the fragment's lifecycle scope.
 */
package account.ui

import androidx.lifecycle.lifecycleScope
import app.feedback.snackbar.FeedbackMessage
import com.melvotec.consumer.feature.userprofile.UserProfileFragment
import kotlinx.coroutines.launch

class UserProfileFragmentCallback(
    private val fragment: UserProfileFragment,
) : (FeedbackMessage) -> Unit {
    override fun invoke(message: FeedbackMessage) {
        // The coroutine is tied to lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        fragment.lifecycleScope.launch(block = UserProfileFragment.SnackbarShower(fragment, message))
    }
}

/*
 * Relays an activity result to the account details view model as an EditNameSuccess event, but
 * only when the result code is RESULT_OK; any other code leaves the view model untouched.
 */
package app.accountdetails

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity
import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent

internal class ConfirmResultCallback(private val activity: AccountDetailsActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(AccountDetailsEvent.EditNameSuccess)
        }
    }
}

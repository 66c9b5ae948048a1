/*
 * Relays an activity result to the account details view model as a PreferencesSaveSuccess event,
 * but only for RESULT_OK; cancelled or other codes are dropped without notifying anything.
 */
package app.accountdetails

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity
import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent

internal class DismissResultCallback(private val activity: AccountDetailsActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(AccountDetailsEvent.PreferencesSaveSuccess)
        }
    }
}

/*
 * Turns an OK activity result that carries a phone number under the KEY_OTP_CHANNEL extra into an
 * EditPhoneSuccess event for the account details view model.
 */
package app.accountdetails

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity
import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent

internal class OtpChannelResultCallback(private val activity: AccountDetailsActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intentData = result.data
            // An OK result with no data intent is ignored, but once data is present it must have
            // extras and a non-blank KEY_OTP_CHANNEL string, or IllegalArgumentException is thrown
            // from the callback.
            if (intentData != null) {
                val extras =
                    intentData.extras ?: throw IllegalArgumentException("Extras can't be null")
                val phoneNumber = extras.getString("KEY_OTP_CHANNEL")
                if (phoneNumber == null || phoneNumber.isBlank())
                    throw IllegalArgumentException("Country code can't be null or blank")
                activity.viewModel.onEvent(AccountDetailsEvent.EditPhoneSuccess(phoneNumber))
            }
        }
    }
}

/*
 * Forwards a successful OTP screen result to the view model as OtpCodeVerificationCompleted; any
 * other result code is dropped, and the returned intent is never read.
 */
package app.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity

class OtpResultCallback(private val activity: PhoneNumberActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            activity.viewModel.onEvent(OtpCodeVerificationCompleted)
        }
    }
}

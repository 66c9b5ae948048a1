/*
 * Activity-result callback for the primer activity. When the launched screen returns RESULT_OK, it
 * sends OnManagementResult to that activity's view model. Any other result code, including a
 * cancelled screen, is dropped without an event.
 */
package consent.primer.support

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerActivity
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerEvent

/**
 * Reports a successful result of the launched privacy management screen to the view model.
 */
internal class PrimerAcceptResultListener(private val activity: PrivacySettingsPrimerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(PrivacySettingsPrimerEvent.OnManagementResult)
        }
    }
}

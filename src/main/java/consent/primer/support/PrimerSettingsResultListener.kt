/*
 * Activity-result callback that sends OnNotificationsResult to the primer activity's view model
 * when the launched screen returns RESULT_OK. Cancelled or other results send nothing, and the
 * activity's viewModel is read only when the callback fires.
 */
package consent.primer.support

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerActivity
import com.melvotec.consumer.feature.consent.primer.PrivacySettingsPrimerEvent

internal class PrimerSettingsResultListener(private val activity: PrivacySettingsPrimerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(PrivacySettingsPrimerEvent.OnNotificationsResult)
        }
    }
}

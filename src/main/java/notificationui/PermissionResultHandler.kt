package notificationui

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerActivity
import com.melvotec.consumer.feature.notificationprimer.PermissionEvent

/**
 * The notification permission prompt's answer, handed to the primer's view model as a permission
 * event: a refusal after which the system still shows the prompt is a plain denial, one after which
 * it no longer does is permanent.
 */
class PermissionResultHandler(private val activity: NotificationPrimerActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        val event = when {
            result -> PermissionEvent.PermissionGranted
            activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> PermissionEvent.PermissionDenied
            else -> PermissionEvent.PermissionPermanentlyDenied
        }
        activity.viewModel.onEvent(event)
    }
}

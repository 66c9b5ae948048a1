/*
 * Handles the waitlist dialog's action: Retry dismisses the dialog and launches the activity's
 * permission launcher for fine location, and any other action does nothing.
 */
package ci

import app.waitlist.DialogAction
import app.waitlist.WaitlistDialog
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorLocationActivity

class LocationPermissionResultHandler(
    val dialog: WaitlistDialog,
    val activity: SelectOutdoorLocationActivity
) : (DialogAction) -> Unit {
    override fun invoke(action: DialogAction) {
        if (action == DialogAction.Retry) {
            dialog.dismiss()
            activity.permissionLauncher.launch(LocationPermissionRequest.DEFAULT.permission)
        }
    }
}

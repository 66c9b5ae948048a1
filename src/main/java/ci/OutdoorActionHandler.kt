/*
 * Handles the waitlist dialog's action: Retry dismisses the dialog, then sends the
 * manual-entry-clicked event to the activity's view model, and any other action does nothing here.
 */
package ci

import app.waitlist.DialogAction
import app.waitlist.WaitlistDialog
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorLocationActivity

class OutdoorActionHandler(
    val dialog: WaitlistDialog,
    val activity: SelectOutdoorLocationActivity
) : (DialogAction) -> Unit {
    override fun invoke(action: DialogAction) {
        if (action == DialogAction.Retry) {
            dialog.dismiss()
            activity.viewModel.onEvent(SelectOutdoorEvent.ManualEntryClicked)
        }
    }
}

/*
 * Handles a waitlist dialog's action: on Retry it closes the dialog and sends the app-settings
 * intent to the search screen's view model, while every other action is ignored.
 */
package addresssearch.ui

import app.waitlist.DialogAction
import app.waitlist.WaitlistDialog
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent

class ActionDismissHandler(
    private val dialog: WaitlistDialog,
    private val activity: AddressSearchActivity
) : (DialogAction) -> Unit {

    override fun invoke(action: DialogAction) {
        if (action == DialogAction.Retry) {
            dialog.dismiss()
            activity.viewModel.onEvent(AddressSearchIntent.OnAppSettingsClicked)
        }
    }
}

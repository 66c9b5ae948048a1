/*
 * Listens to a waitlist dialog's actions and, only for Retry, dismisses that dialog and then runs
 * the given home dismiss action.
 */
package app.rating

import app.home.HomeDismissAction
import app.waitlist.DialogAction
import app.waitlist.WaitlistDialog

class DialogActionListener(
    private val dialog: WaitlistDialog,
    private val onConfirm: HomeDismissAction,
) : (DialogAction) -> Unit {
    override fun invoke(action: DialogAction) {
        if (action is DialogAction.Retry) {
            dialog.dismiss()
            onConfirm.invoke()
        }
    }
}

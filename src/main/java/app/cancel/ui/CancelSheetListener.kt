/*
 * Sends the sheet's stored state, not its argument, to the sheet's listener as a voucher-click
 * event, then dismisses the sheet.
 */
package app.cancel.ui

import app.badge.BadgeState

class CancelSheetListener(
    val sheet: CancelBottomSheet
) : (BadgeState) -> Unit {

    override fun invoke(badge: BadgeState) {
        sheet.listener.invoke(
            badges.BadgeEvent.OnViewVoucherClicked(
                sheet.state.value
            )
        )
        sheet.dismiss()
    }
}

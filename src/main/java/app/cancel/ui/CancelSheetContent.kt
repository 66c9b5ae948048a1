package app.cancel.ui

import androidx.compose.runtime.Composable
import badges.BadgeEvent

/**
 * The badge detail sheet's content: CancelSheet over the sheet's current badge. View voucher goes
 * through CancelSheetListener; close and the in-progress call to action report to the sheet's
 * listener with the badge shown, then close the sheet.
 */
@Composable
fun CancelSheetContent(sheet: CancelBottomSheet) {
    CancelSheet(
        s = sheet.state.value,
        onRedeem = CancelSheetListener(sheet),
        onDismiss = {
            sheet.listener.invoke(BadgeEvent.OnBadgeDetailCloseClick(sheet.state.value))
            sheet.dismiss()
        },
        onKeepOrder = {
            sheet.listener.invoke(BadgeEvent.OnBadgeDetailInProgressCtaClick(sheet.state.value))
            sheet.dismiss()
        },
    )
}

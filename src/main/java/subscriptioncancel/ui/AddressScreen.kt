/*
 * Bottom sheet that shows an address, where both buttons only dismiss it.
 */
package subscriptioncancel.ui

import androidx.compose.runtime.Composable
import app.compose.content.ComposeBottomSheetDialogFragment

class AddressScreen : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun Content() {
        // Throws if the arguments or their "address" string are missing, so callers must set them
        // before showing the sheet.
        LocationSheet.Render(
            address = requireNotNull(requireArguments().getString("address")) { "address can't be null." },
            onPrimaryClick = { dismiss() },
            onSecondaryClick = { dismiss() },
        )
    }
}

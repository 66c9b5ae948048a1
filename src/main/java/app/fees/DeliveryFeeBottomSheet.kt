/*
 * Shows delivery-fee details in a bottom sheet built from the state parcel stored under
 * "KEY_STATE" in the fragment arguments. A missing state or an empty fee table falls back to a
 * plain attention sheet with the detail text; otherwise the full fee content is drawn. OK
 * dismisses either one.
 */
package app.fees

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.agecheck.AgeVerificationSheet
import app.checkout2.VerifyButtonParams
import app.compose.content.ComposeBottomSheetDialogFragment

class DeliveryFeeBottomSheet : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun Content() {
        val state = requireArguments().getParcelable<DeliveryFeeBottomSheetState>("KEY_STATE")
        val tableParams = state?.tableParams
        if (tableParams.isNullOrEmpty()) {
            val detailsText = requireArguments().getParcelable<DeliveryFeeBottomSheetState>("KEY_STATE")?.detailText.orEmpty()
            AgeVerificationSheet(
                yes = VerifyButtonParams(
                    text = stringResource(R.string.alert_ok),
                    onClick = { dismiss() }
                ),
                title = stringResource(R.string.tv_attention),
                description = detailsText,
            )
        } else {
            // This cannot throw here, because reaching this branch means the same argument read
            // above gave a non-null state with a non-empty table.
            val state = requireNotNull(requireArguments().getParcelable<DeliveryFeeBottomSheetState>("KEY_STATE"))
            DeliveryFeeContent(
                state = state,
                onCtaClick = { dismiss() },
            )
        }
    }
}

package app.verification

import androidx.compose.runtime.Composable
import app.phoneconfirm.PhoneConfirmDialog
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationBinder

/**
 * The SMS code screen's warning that the number stands on another account: continuing takes the
 * number over (the code is sent again with the update forced), cancelling dismisses the warning.
 * [show] false takes the warning down.
 */
@Composable
fun PhoneConflictContent(state: ViewState, binder: SmsVerificationBinder, show: Boolean) {
    if (show) PhoneConfirmDialog.Show(
        phoneNumber = "${state.countryDialingCode.orEmpty()}${state.phoneNumber.orEmpty()}",
        isCancelable = show,
        onConfirm = { binder.callbacks(PhoneNumberOverrideConfirmed) },
        onCancel = { binder.callbacks(PhoneNumberOverrideCancelled) }
    )
}

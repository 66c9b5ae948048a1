package app.verification

import app.compose.content.ConsumableEvent

/**
 * A null event field means no signal is pending; a non-null one wraps its payload.
 */
internal data class ViewState(
    val verificationCode: VerificationCode?,
    val countryDialingCode: String?,
    val phoneNumber: String?,
    val otpChannel: String?,
    val isLoading: Boolean,
    val showCodeValidationFailure: ConsumableEvent<Unit>?,
    val showError: ConsumableEvent<String>?,
    val showPhoneNumberConflictWarning: ConsumableEvent<Boolean>?,
    val showSuccessMessage: ConsumableEvent<Unit>?,
    val resetCounter: ConsumableEvent<Unit>?,
)

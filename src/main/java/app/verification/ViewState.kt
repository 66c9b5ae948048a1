package app.verification

import app.compose.content.ConsumableEvent

/**
 * A null event field means no signal is pending; a non-null one wraps its payload. The defaults
 * are the screen before the number is known.
 */
data class ViewState(
    val verificationCode: VerificationCode? = null,
    val countryDialingCode: String? = null,
    val phoneNumber: String? = null,
    val otpChannel: String? = null,
    val isLoading: Boolean = false,
    val showCodeValidationFailure: ConsumableEvent<Unit>? = null,
    val showError: ConsumableEvent<String>? = null,
    val showPhoneNumberConflictWarning: ConsumableEvent<Boolean>? = null,
    val showSuccessMessage: ConsumableEvent<Unit>? = null,
    val resetCounter: ConsumableEvent<Unit>? = null,
)

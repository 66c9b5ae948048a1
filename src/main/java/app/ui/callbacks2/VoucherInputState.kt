/*
 * Holds the voucher input's display state; an empty message string means no message, and input
 * starts disabled.
 */
package app.ui.callbacks2

data class VoucherInputState(
    val code: String = "",
    val label: String = "",
    val isApplying: Boolean = false,
    val successMessage: String = "",
    val errorMessage: String = "",
    val isEnabled: Boolean = false,
    val emailVerificationWarningVisible: Boolean = false,
)

/*
 * Holds the texts of the email verification warning banner.
 */
package app.account.state

data class EmailVerificationWarningState(
    val title: String,
    val message: String,
    val labelResendEmail: String,
)

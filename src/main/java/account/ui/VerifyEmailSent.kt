/*
 * Click action: the verification e-mail was sent, with the message to show.
 */
package account.ui

data class VerifyEmailSent(val successMessage: String) : ClickAction

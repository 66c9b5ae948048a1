/*
 * Click action: sending the verification e-mail failed, with the message to show.
 */
package account.ui

data class VerifyEmailFailed(val errorMessage: String) : ClickAction

/*
 * Click action: the e-mail verification warning was dismissed, with its text.
 */
package account.ui

data class EmailVerificationWarningDismissed(val text: String) : ClickAction

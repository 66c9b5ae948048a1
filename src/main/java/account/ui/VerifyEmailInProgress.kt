/*
 * Click action: the verification e-mail request is in progress; no data.
 */
package account.ui

data object VerifyEmailInProgress : ClickAction

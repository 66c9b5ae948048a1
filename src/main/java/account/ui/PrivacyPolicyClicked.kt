/*
 * ClickAction carrying the privacy policy address as a plain String; equality compares that
 * String.
 */
package account.ui

data class PrivacyPolicyClicked(val url: String) : ClickAction

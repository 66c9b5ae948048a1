/*
 * Screen result for a tap on the terms link, holding its URL.
 */
package app.feature.referfriend

internal data class TermsAndConditionsClicked(val url: String) : ScreenResult

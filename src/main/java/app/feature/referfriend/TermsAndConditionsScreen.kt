/*
 * Screen event that opens the terms and conditions page at the given URL.
 */
package app.feature.referfriend

internal data class TermsAndConditionsScreen(
    val url: String,
) : ScreenEvent

/*
 * Screen event carrying the plain text to share, built in reduce.
 */
package app.feature.referfriend

internal data class ShareText(val text: String) : ScreenEvent

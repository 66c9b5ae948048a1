/*
 * Destination carrying the text to share; two values are equal when their texts match.
 */
package account.ui

data class ShareText(val text: String) : Destination()

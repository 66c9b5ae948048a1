/*
 * Immutable list entry carrying the text that a description row displays.
 */
package app.layout

data class Description(
    val text: String
) : ButtonStyleHost

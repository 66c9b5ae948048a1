/*
 * Immutable list entry holding the text shown by a header row.
 */
package app.layout

data class Header(
    val text: String
) : ButtonStyleHost

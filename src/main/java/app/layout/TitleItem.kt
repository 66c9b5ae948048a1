/*
 * Carries the text of one title row in the list.
 */
package app.layout

data class Title(
    val text: String
) : ButtonStyleHost

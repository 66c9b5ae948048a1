/*
 * Section header row labelled with a single character.
 */
package countrylist

internal data class Title(
    val char: Char,
) : ListItem()

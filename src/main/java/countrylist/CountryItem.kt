/*
 * One selectable country row with its name, dialing code and short code.
 */
package countrylist

internal data class CountryItem(
    val name: String,
    val dialingCode: String,
    val shortCode: String,
) : ListItem()

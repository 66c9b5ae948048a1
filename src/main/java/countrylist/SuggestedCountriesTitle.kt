/*
 * List marker rendered as the header text for suggested countries.
 */
package countrylist

internal data object SuggestedCountriesTitle : ListItem()

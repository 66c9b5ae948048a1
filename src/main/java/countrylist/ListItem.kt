/*
 * Sealed base type for the rows shown in the country list.
 */
package countrylist

internal sealed class ListItem

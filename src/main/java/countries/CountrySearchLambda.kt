/*
 * Filters country list rows by a search query, keeping only country rows whose name or dialing
 * code contains the query.
 */
package countries

import countrylist.CountryItem
import countrylist.ListItem

internal class CountrySearchLambda(
    private val query: String,
    private val countries: List<ListItem>
) {

    fun search() : List<ListItem> {
        // An empty query returns the rows unchanged, titles included. Any other query drops every
        // non-country row.
        if (query.isEmpty()) return countries
        return countries.filter { listItem: ListItem ->
            when (listItem) {
                is CountryItem -> {
                    // Name matching ignores case but dialing code matching does not. For example,
                    // "+4" keeps a row whose code is "+44".
                    listItem.name.contains(query, ignoreCase = true) ||
                        listItem.dialingCode.contains(query, ignoreCase = false)
                }
                else -> false
            }
        }
    }
}

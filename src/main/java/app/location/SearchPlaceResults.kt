/*
 * Wraps the merged, sorted and de-duplicated place items that one search returns.
 */
package app.location

class SearchPlaceResults(
    val items: ArrayList<SearchPlaceItem>,
)

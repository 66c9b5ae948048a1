/*
 * Screen state holding the shown items, the full item list and the query.
 */
package countrylist

internal data class ViewState(
    val items: List<ListItem>,
    val allItems: List<ListItem>,
    val searchQuery: String,
) {
    /**
     * Starting state: both lists empty and the query blank.
     */
    constructor() : this(emptyList(), emptyList(), "")
}

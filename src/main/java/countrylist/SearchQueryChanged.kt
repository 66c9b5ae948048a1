/*
 * Event carrying the search field text entered by the user.
 */
package countrylist

internal data class SearchQueryChanged(
    val query: String,
) : ScreenEvent()

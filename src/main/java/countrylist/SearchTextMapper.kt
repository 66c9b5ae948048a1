/*
 * Like SearchTextForwarder, turns search text into a SearchQueryChanged event.
 */
package countrylist

internal class SearchTextMapper(
    private val callback: (ScreenEvent) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        callback(SearchQueryChanged(query))
    }
}

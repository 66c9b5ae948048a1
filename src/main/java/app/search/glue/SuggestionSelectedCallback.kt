/*
 * Turns a deeplink string into an OnGridCtaClicked event whose section index is fixed at
 * construction.
 */
package app.search.glue

import com.melvotec.consumer.feature.search.SearchEvent

class SuggestionSelectedCallback(
    private val onSelect: (SearchEvent) -> Unit,
    private val position: Int,
) : (String) -> Unit {

    override fun invoke(deeplink: String) {
        onSelect(SearchEvent.OnGridCtaClicked(sectionIndex = position, deeplink = deeplink))
    }
}

/*
 * Wraps a list of product tiles, even an empty one, in an OnProductsImpression event for the
 * handler.
 */
package app.search.glue

import app.product2.ProductTileState
import com.melvotec.consumer.feature.search.SearchEvent

class SuggestionsListCallback(
    private val onSuggestions: (SearchEvent) -> Unit
) : Function1<List<ProductTileState>, Unit> {

    override fun invoke(products: List<ProductTileState>) {
        onSuggestions(SearchEvent.OnProductsImpression(products))
    }
}

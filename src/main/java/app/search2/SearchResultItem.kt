/*
 * Defines the closed set of section kinds a search result can hold, so a when over
 * SearchResultItem can be exhaustive; toSearchResult builds each kind.
 */
package app.search2

import app.cart.model.Button
import app.cart.model.DeeplinkButton
import app.cart.model.Product

sealed interface SearchResultItem {
    data class List(
        val products: ArrayList<Product>
    ) : SearchResultItem


    data class Grid(
        val title: String?,
        val button: DeeplinkButton?,
        val products: ArrayList<Product>
    ) : SearchResultItem

    /**
     * Empty's button carries an external URL, while Grid's carries a deeplink.
     */
    data class Empty(
        val headline: String,
        val body: String,
        val button: ExternalUrlButton?
    ) : SearchResultItem

    /**
     * Only layoutTrackingId, id and isHighlighted are required; the text, styling and image fields
     * may be null.
     */
    data class EnhancedSwimlane(
        val layoutTrackingId: String,
        val id: String,
        val title: String?,
        val subtitle: String?,
        val titleColor: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val isHighlighted: Boolean,
        val thumbnailImageUrl: String?,
        val previewProducts: ArrayList<Product>,
        val button: Button?,
        val swimlaneName: String?
    ) : SearchResultItem
}

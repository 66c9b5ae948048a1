/*
 * Converts the search DTO into SearchResponse. Each section becomes at most one SearchResultItem,
 * chosen by which of its list, grid, empty or enhanced swimlane parts is present, and product DTOs
 * become Product through toProduct.
 */
package app.search2

import app.cart.model.DeeplinkButton
import app.home.swimlane.toButtonModel
import com.melvotec.consumer.library.search.SearchResponseDto
import app.cart.model.Product
import product.mapping.toProduct

internal fun SearchResponseDto.toSearchResult() = SearchResponse(
    queryId = queryId,
    sections = ArrayList(sections.mapNotNull {
        // Parts are checked in the order list, grid, empty, enhanced swimlane, and the first
        // non-null one wins, so a section carrying both list and grid yields only a List item. A
        // section with none of them maps to null and mapNotNull drops it, so the result can have
        // fewer sections than the DTO.
        when {
            it.list != null -> SearchResultItem.List(products = it.list.products.items.map { it.toProduct() } as ArrayList<Product>)

            it.grid != null -> {
                // A button with a blank title or deeplink is not shown
                val button = it.grid.button?.run {
                    if (deeplink.isNotBlank() && title.isNotBlank()) {
                        DeeplinkButton(title, deeplink)
                    } else {
                        null
                    }
                }

                // The grid title passes through unchanged and may be null.
                SearchResultItem.Grid(it.grid.title, button, it.grid.products.items.map {
                    it.toProduct()
                } as ArrayList<Product>)
            }

            it.empty != null -> {
                // A button with a blank title or url is not shown
                val button = it.empty.button?.run {
                    if (title.isNotBlank() && url.isNotBlank()) {
                        ExternalUrlButton(title, url)
                    } else {
                        null
                    }
                }
                SearchResultItem.Empty(
                    it.empty.headline,
                    it.empty.body,
                    button
                )
            }

            // The swimlane's trackingType is kept as swimlaneName, and a missing button stays null
            // instead of going through toButtonModel.
            it.enhancedSwimlane != null -> {
                val swimlane = it.enhancedSwimlane
                SearchResultItem.EnhancedSwimlane(
                    layoutTrackingId = swimlane.layoutTrackingId,
                    id = swimlane.id,
                    title = swimlane.title,
                    subtitle = swimlane.subtitle,
                    titleColor = swimlane.titleColor,
                    subtitleColor = swimlane.subtitleColor,
                    backgroundColor = swimlane.backgroundColor,
                    isHighlighted = swimlane.isHighlighted,
                    thumbnailImageUrl = swimlane.thumbnailImageUrl,
                    previewProducts = swimlane.previewProducts.items.map { it.toProduct() } as ArrayList<Product>,
                    button = swimlane.button?.run { toButtonModel() },
                    swimlaneName = swimlane.trackingType
                )
            }

            else -> null
        }
    })
)

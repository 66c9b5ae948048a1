/*
 * Converts an order-again DTO into domain sections by picking, for each section DTO, one of its
 * three optional payloads and building a HighlightedProducts, RecentProducts or RecentOrders value
 * from it. Product lists are converted item by item with toProduct into new ArrayLists. Recent
 * orders also translate their status into a TileSource.
 */
package app.orderagain2

import app.home.swimlane.toButtonModel
import app.orderagain2.OrderAgainSection.HighlightedProducts
import app.orderagain2.OrderAgainSection.RecentOrders
import app.orderagain2.OrderAgainSection.RecentProducts
import com.melvotec.consumer.library.orderagain.OrderAgainDto
import product.mapping.toProduct

/**
 * Maps a raw [OrderAgainDto] response to a list of domain-specific [OrderAgainSection] objects.
 * Sections without any known content are skipped.
 */
internal fun OrderAgainDto.toSections(): List<OrderAgainSection> {
    // mapNotNull keeps the order of the DTO sections and drops any section whose when falls
    // through to null.
    return sections.mapNotNull { dto ->
        val highlighted = dto.highlightedProducts
        val recentProducts = dto.recentProducts
        val recentOrders = dto.recentOrders
        // Payloads are checked in a fixed order, so a section carrying both highlighted and recent
        // products becomes only HighlightedProducts and the rest is ignored.
        when {
            highlighted != null -> {
                highlighted.run {
                    HighlightedProducts(
                        trackingType = trackingType,
                        title = title,
                        titleColor = titleColor,
                        backgroundColor = backgroundColor,
                        products = products.mapTo(ArrayList(), { it.toProduct() })
                    )
                }
            }

            // Recent products arrive wrapped in an items container, unlike the plain product list
            // of highlighted products.
            recentProducts != null -> {
                recentProducts.run {
                    RecentProducts(
                        trackingType = trackingType,
                        title = title,
                        products = products.items.mapTo(ArrayList(), { it.toProduct() }),
                        pageSize = pageSize
                    )
                }
            }

            recentOrders != null -> {
                recentOrders.run {
                    // The this qualifier on recentOrders is required because, inside run, the bare
                    // name would resolve to the outer local rather than the payload's list. A
                    // missing button stays null instead of dropping the section.
                    RecentOrders(
                        trackingType = trackingType,
                        title = title,
                        recentOrders = this.recentOrders.items.mapTo(ArrayList()) { order ->
                            order.run {
                                RecentOrder(
                                    id = id,
                                    title = title,
                                    status = when (status) {
                                        // This when is used as a value with no else, so a new
                                        // OrderStatus value will not compile until it is given a
                                        // TileSource here.
                                        OrderStatus.ACTIVE -> TileSource.ACTIVE
                                        OrderStatus.CANCELLED -> TileSource.CANCELLED
                                        OrderStatus.DELIVERED -> TileSource.DELIVERED
                                    },
                                    address = address,
                                    titleColor = titleColor,
                                    backgroundColor = backgroundColor,
                                    trackingType = trackingType,
                                    products = products.items.mapTo(ArrayList(), { it.toProduct() })
                                )
                            }
                        },
                        button = button?.toButtonModel()
                    )
                }
            }

            else -> null
        }
    }
}

/*
 * Models the three kinds of order-again section as a sealed hierarchy, so code can match on a
 * section exhaustively. Each variant carries a title, a tracking type and its product or order
 * list.
 */
package app.orderagain2

import app.cart.model.Button
import app.cart.model.Product

/**
 * A section of the order again data: highlighted products, recent products or recent orders.
 */
sealed class OrderAgainSection {

    data class HighlightedProducts(
        val trackingType: String,
        val title: String,
        val titleColor: String?,
        val backgroundColor: String?,
        val products: ArrayList<Product>
    ) : OrderAgainSection()

    /**
     * pageSize is copied unchanged from the response and may be null.
     */
    data class RecentProducts(
        val trackingType: String,
        val title: String,
        val products: ArrayList<Product>,
        val pageSize: Int?,
    ) : OrderAgainSection()

    /**
     * Unlike the other variants, trackingType may be null here, and the section can carry an
     * optional button.
     */
    data class RecentOrders(
        val trackingType: String?,
        val title: String,
        val recentOrders: ArrayList<RecentOrder>,
        val button: Button?,
    ) : OrderAgainSection()
}

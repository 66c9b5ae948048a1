package app.orderagain2

import app.cart.model.Product

/**
 * A recent order shown in the recent orders section, with its status and products.
 */
data class RecentOrder(
    val id: String,
    val title: String,
    val status: TileSource,
    val address: String,
    val titleColor: String?,
    val backgroundColor: String?,
    val trackingType: String,
    val products: ArrayList<Product>
)

/*
 * Holds one product's catalog, pricing, stock, promotion and display data as an immutable value.
 * splitByQuantity copies it with a reduced count and isDuplicatedMdqProduct set, and
 * effectivePrice reads that flag to choose the price.
 */
package app.cart.model

data class Product(
    val legacyId: String?,
    val title: String,
    val description: String?,
    val sku: String,
    val thumbnail: String,
    val images: List<String>,
    val price: Price,
    val depositPrice: Price?,
    val basePrice: BasePrice?,
    val baseUnit: BaseUnit?,
    val quantity: Long,
    val maxSingleOrderQuantity: Long,
    val count: Long,
    val slug: String?,
    val favorite: Boolean,
    val ageRestriction: Pair<String, Int>?,
    val nutrition: Nutrition?,
    val isSponsored: Boolean = false,
    val packagingFee: Price?,
    val productContext: ProductContext?,
    val oosExperimentVariant: OosExperimentVariant,
    val promotions: Promotions?,
    val isOutOfStockTrackingValue: Boolean?,
    val isDuplicatedMdqProduct: Boolean?,
    val adInfo: AdInfo?,
    val imageDecorations: ImageDecorations?,
    val label: LabelProductInfo?,
) {
    /**
     * Capping the quantity at maxSingleOrderQuantity means either value at zero or below marks the
     * product out of stock. For example, quantity 5 with max 0 gives 0, which is out of stock,
     * while quantity 3 with max 2 gives 2, which is in stock.
     */
    val isOutOfStock: Boolean
        get() = quantity.coerceAtMost(maxSingleOrderQuantity) <= 0

}

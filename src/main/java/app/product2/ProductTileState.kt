package app.product2

import app.cart.model.ImageDecorations
import app.cart.model.OosExperimentVariant
import app.checkout2.DeliveryState
import app.navigation2.ProductDetail
import app.preload.ViewableItem
import app.ui2.LabelInfoState

/**
 * Prices arrive as ready-made strings. A null mdq skips the limit check, and a null
 * isDuplicatedMdqProduct counts as false.
 */
data class ProductTileState(
    val title: String,
    val detail: String,
    val sku: String,
    val currentPrice: String,
    val oldPrice: String?,
    val discountPercentage: Int?,
    val basePriceWithUnit: String?,
    val deposit: String,
    val imageUrl: String,
    val count: Long,
    val max: Long,
    val soldOut: Boolean,
    val favourite: Boolean = false,
    val collapsed: Boolean = false,
    val disabled: Boolean = false,
    val stepperVisible: Boolean,
    val textDisabled: Boolean = false,
    val interactionBlockReason: DeliveryState? = null,

    val trackingOrigin: ProductDetail,
    val packagingFee: String?,
    val isSponsored: Boolean = false,
    val isRemoveEnabled: Boolean = false,
    val discountLabelVisible: Boolean = false,
    val labelProductInfoState: LabelInfoState? = null,
    val oosExperimentVariant: OosExperimentVariant = OosExperimentVariant.CONTROL,
    val mdq: Int? = null,
    val isDuplicatedMdqProduct: Boolean? = null,
    val imageDecorations: ImageDecorations? = null,
    val sponsoredText: String? = null,
) : ViewableItem {

    /**
     * The sku doubles as the viewable identity, so tiles sharing a sku count as one item.
     */
    override val itemId: String
        get() = sku

    override val adData: ProductDetail
        get() = trackingOrigin


    /**
     * Whether the tile shows its discount label: discount labels are on for it (it has an original
     * price and a percentage, and is in stock).
     */
    fun hasDiscount(): Boolean = discountLabelVisible

    fun isPurchasable(): Boolean {
        // Disable "+" when the count exceeds the per user purchase limit (mdq)
        val productMdq = mdq
        // The comparison is strict. With mdq 3, a count of 3 still passes and a count of 4 fails.
        val isProductLimitExceeded =
            productMdq != null && count > productMdq.toLong()

        // Disable "+" when the product is marked as a duplicated mdq product
        val isInstantProductBundleMember = isDuplicatedMdqProduct == true

        // Both must hold.
        return !isProductLimitExceeded && !isInstantProductBundleMember
    }
}

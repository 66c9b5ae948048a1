/*
 * Turns a cart Product into the ProductTileState that a product tile renders, through verify, the
 * AgeGateway method. Current, original and base-unit prices, the deposit and the packaging fee are
 * formatted as strings. Stock limits become the stepper maximum. A badge is picked from an
 * out-of-stock label, a caller label, the product's own label or its first campaign. The origin,
 * checked by isStandardOrigin, decides whether the out-of-stock experiment variant changes the
 * stepper and badge and whether it is passed to the tile. The injected helpers supply the
 * discount-label switch and the out-of-stock label text.
 */
package ageverification2

import app.agecheck.AppColors
import app.cart.model.Price
import app.cart.model.PriceFormatter
import app.cart.model.Product
import app.cart.model.OosExperimentVariant
import app.cart.model.getFirstCampaign
import app.checkout2.DeliveryState
import app.discount.DiscountLabelVisibility
import app.format.StringResources
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.ui2.BadgeSize
import app.ui2.LabelInfoState
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import app.R

/**
 * Mapper of model data to UI state data used to show Product Item.
 */
class ProductItemMapper(
    private val discountLabelVisibilityHelper: DiscountLabelVisibility,
    private val stringResolver: StringResources,
) : AgeGateway {

    /**
     * Reads the product, the caller flags and the origin once, derives each tile field from them
     * and returns a new state without changing the product; deliveryState is passed through as the
     * tile's interaction block reason.
     */
    override fun verify(
        product: Product,
        trackingOrigin: ProductDetail,
        quantityStepperEnabled: Boolean,
        deliveryState: DeliveryState?,
        isRemoveEnabled: Boolean,
        customLabel: LabelInfoState?,
    ): ProductTileState {
        val oosExperimentVariant = product.oosExperimentVariant

        val price = product.price

        val title = product.title
        val amountForSale = product.quantity
        val maxAmountForSale = product.maxSingleOrderQuantity
        val subtitle = product.description.orEmpty()
        // Passing false for format2 is used for every price on this tile.
        val formattedPrice = PriceFormatter.format2(product.price, false)
        val oldPrice = product.formatOriginalPrice()
        val savePercentage = price.discount?.percentage
        // Built only when both basePrice and baseUnit are present; for example, a base unit with
        // amount 1 and unit "kg" gives the formatted price followed by " / 1kg".
        val formattedBasePriceValue = product.basePrice?.let { basePrice ->
            product.baseUnit?.let { baseUnit ->
                "${PriceFormatter.format2(Price(basePrice.amount, basePrice.currency, null), false)} / ${baseUnit.amount}${baseUnit.unit}"
            }
        }
        // With no deposit this is an empty string, but a missing packaging fee below stays null.
        val fee = product.depositPrice?.let { PriceFormatter.format2(it, false) }.orEmpty()
        val imageUrl = product.thumbnail
        val quantity = product.count
        // The stepper cannot go past whichever limit is lower; for example, 12 in stock with a
        // single-order cap of 5 gives 5.
        val maxQuantity = minOf(amountForSale, maxAmountForSale)
        // The tile's soldOut field receives the out-of-stock flag directly.
        val showAddButton = product.isOutOfStock
        val isOutOfStock = product.isOutOfStock
        // For a standard origin whose variant is not CONTROL, takeIf returns the caller's flag as
        // it is, even when it is false, so the stepper follows that flag whatever the stock.
        // Otherwise it also needs the product in stock. For example, an out-of-stock item with the
        // flag on shows a stepper under LABEL_AND_BOTTOM_SHEET but not under CONTROL.
        val showStepper =
            quantityStepperEnabled.takeIf { trackingOrigin.isStandardOrigin() && oosExperimentVariant != OosExperimentVariant.CONTROL }
                ?: (!isOutOfStock && quantityStepperEnabled)

        val packagingFee = product.packagingFee?.let { PriceFormatter.format2(it, false) }

        val isHideDiscount = discountLabelVisibilityHelper.isDiscountLabelsHidden()
        val originalPrice = product.formatOriginalPrice()
        val savePercentageLabel = product.price.discount?.percentage
        // originalPrice is non-null exactly when a discount exists, so the labels need a discount,
        // stock, the feature switch on and a percentage of at most 100.
        val isShowDiscountLabels = !isHideDiscount &&
            !isOutOfStock &&
            originalPrice != null &&
            savePercentageLabel != null &&
            savePercentageLabel <= PERCENT_MAX

        // The out-of-stock badge takes priority only for a standard origin in the
        // LABEL_AND_BOTTOM_SHEET variant with the product out of stock.
        val promotionLabel = if (trackingOrigin.isStandardOrigin() &&
            oosExperimentVariant == OosExperimentVariant.LABEL_AND_BOTTOM_SHEET &&
            product.isOutOfStock
        ) {
            LabelInfoState(
                // label text string resource
                label = stringResolver.getText(R.string.product_tile_out_of_stock),
                size = BadgeSize.SMALL,
                backgroundColor = AppColors.backgroundColor,
                labelColor = AppColors.labelColor,
            )
        } else {
            // Fallback order: caller label, then the product's own label with parsed colours, then
            // the first campaign's text in default colours; if none exists the tile gets no badge.
            customLabel
                ?: product.label?.toLabel(BadgeSize.SMALL)
                ?: product.promotions?.getFirstCampaign()?.let { promotion ->
                    LabelInfoState(
                        label = promotion.label,
                        size = BadgeSize.SMALL,
                        labelColor = AppColors.defaultLabelColor,
                        backgroundColor = AppColors.defaultBackgroundColor,
                    )
                }
        }

        // Non-standard origins always report CONTROL to the tile, whatever variant the product
        // carries.
        val oosExperimentVariantState = if (trackingOrigin.isStandardOrigin()) oosExperimentVariant else OosExperimentVariant.CONTROL

        return ProductTileState(
            title = title,
            detail = subtitle,
            sku = product.sku,
            currentPrice = formattedPrice,
            oldPrice = oldPrice,
            discountPercentage = savePercentage,
            basePriceWithUnit = formattedBasePriceValue,
            deposit = fee,
            imageUrl = imageUrl,
            count = quantity,
            max = maxQuantity,
            soldOut = showAddButton,
            stepperVisible = showStepper,
            trackingOrigin = trackingOrigin,
            packagingFee = packagingFee,
            isRemoveEnabled = isRemoveEnabled,
            discountLabelVisible = isShowDiscountLabels,
            labelProductInfoState = promotionLabel,
            oosExperimentVariant = oosExperimentVariantState,
            mdq = product.price.discount?.maxDiscountQuantity,
            isDuplicatedMdqProduct = product.isDuplicatedMdqProduct,
            imageDecorations = product.imageDecorations,
            sponsoredText = product.adInfo?.sponsoredText,
            interactionBlockReason = deliveryState,
        )
    }

    companion object {
        private const val PERCENT_MAX = 100

        /**
         * Returns null without a discount; otherwise it formats the discount's original amount
         * with German number formatting, with a comma for decimals and the symbol after the
         * amount. An empty currency code is treated as EUR, and an unrecognised code makes
         * Currency.getInstance throw, which this method does not catch.
         */
        private fun Product.formatOriginalPrice(): String? {
            return if (price.discount != null) {
                NumberFormat.getCurrencyInstance(Locale.GERMANY).apply {
                    currency = Currency.getInstance(price.discount!!.currency.ifEmpty { "EUR" })
                }.format(price.discount!!.originalAmount)
            } else {
                null
            }
        }

        /**
         * The when has no else branch, so every new ProductDetail case must be sorted into one
         * side here before the code compiles.
         */
        private fun ProductDetail.isStandardOrigin(): Boolean {
            return when (this) {
                is ProductDetail.Cart,
                is ProductDetail.Category,
                is ProductDetail.CollectionCardDetail,
                is ProductDetail.CollectionDetail,
                is ProductDetail.Deals,
                is ProductDetail.BundleDetail,
                ProductDetail.DeepLink,
                ProductDetail.Favorites,
                is ProductDetail.Home,
                is ProductDetail.MarketingBannerDetail,
                is ProductDetail.ListView,
                is ProductDetail.OrderAgainHighlights,
                is ProductDetail.OrderAgainRecentOrders,
                is ProductDetail.OrderAgainRecentProducts,
                is ProductDetail.ProductDetail,
                is ProductDetail.SearchEvent,
                is ProductDetail.StoryDetailEvent,
                is ProductDetail.StorySlideEvent -> true

                // These origins get the CONTROL variant and no out-of-stock badge, and their
                // stepper depends on stock.
                ProductDetail.OrderDetails,
                is ProductDetail.ListProduct,
                ProductDetail.Unspecified -> false
            }
        }
    }
}

/*
 * Builds the product page's image slider and listing in one pass. The header feeds the slider, and
 * each section becomes one listing item or is dropped. The summary item also reads the favourite
 * flag and the cart count for the product's SKU. Both reads are suspend calls made while the
 * sections are mapped, in section order.
 */
package cart.sync

import ageverification2.toLabel
import app.action2.LargeStepperState
import app.cart.SyncSource
import app.format.StringResources
import app.layout.ButtonStyleHost
import app.layout.ListingState
import app.pdp.EnhancedSwimlaneSection
import app.pdp.PdpDetailSection
import app.pdp.PdpResponse
import app.pdp.ProductInfoSection
import app.pdp.Summary
import app.product.ContentBlock
import app.product.ProductInformationState
import app.product.ProductSummaryState
import app.product.imageslider.ProductImageSliderState
import app.tracking3.FavoritesRepository
import app.ui2.BadgeSize
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps a product page to the product detail screen's image slider and listing: the summary with
 * the product's favourite flag and a stepper at its count in the cart, and the product
 * information blocks. Swimlane sections have no listing entry here and are left out.
 */
class CartSyncUseCase(
    private val cartRepository: SyncSource,
    private val favoritesRepository: FavoritesRepository,
    private val resources: StringResources,
) {
    suspend operator fun invoke(pdp: PdpResponse): Pair<ProductImageSliderState?, ListingState> {
        // The header's discount text fills both the plain and the after-MDQ field, and no image
        // count is overridden; with no discount both fields are null.
        val slider = ProductImageSliderState(
            images = pdp.header.images.toImmutableList(),
            discountPercentage = pdp.header.discount?.text,
            discountPercentageAfterMdqCheck = pdp.header.discount?.text,
            imageDecorations = pdp.header.imageDecorations,
            overrideImageCount = null,
        )
        // Sections keep their order: with Summary, EnhancedSwimlaneSection and ProductInfoSection
        // the listing holds two items, the summary first.
        val items = pdp.sections.mapNotNull { section ->
            when (section) {
                is Summary -> summaryItem(pdp, section)
                is ProductInfoSection -> ProductInfoListingItem(
                    ProductInformationState(
                        title = resources.getText(R.string.pdp_product_information),
                        isInitiallyExpanded = true,
                        sections = section.sections.map { it.toContentBlock() }.toImmutableList(),
                    )
                )
                is EnhancedSwimlaneSection -> null
            }
        }
        // The items are collected as ButtonStyleHost, the element type the listing is built with.
        return slider to ListingState(items.toImmutableList<ButtonStyleHost>())
    }

    /**
     * Prices also fill both their after-MDQ fields. The labels list is used when it is non-null,
     * even if empty; otherwise the single label becomes a one-item list, or the list is empty when
     * that is null too. Each label becomes a large badge.
     */
    private suspend fun summaryItem(pdp: PdpResponse, summary: Summary): SummaryItem {
        // The SKU comes from the page's product, not the summary, and keys both the favourite
        // lookup and the cart count the stepper starts at.
        val sku = pdp.product.sku
        return SummaryItem(
            ProductSummaryState(
                title = summary.title,
                isOutOfStock = summary.isOutOfStock,
                currentPrice = summary.currentPrice,
                currentPriceAfterMdqCheck = summary.currentPrice,
                originalPrice = summary.originalPrice,
                originalPriceAfterMdqCheck = summary.originalPrice,
                pricePerUnit = summary.pricePerUnit,
                deposit = summary.deposit,
                packagingFee = summary.packagingFee,
                labelProductInfoStates = (summary.labels ?: listOfNotNull(summary.label))
                    .map { it.toLabel(BadgeSize.LARGE) }.toImmutableList(),
                isFavorite = favoritesRepository.isFavorite(sku),
            ),
            LargeStepperState(
                title = resources.getText(R.string.add_to_cart),
                count = cartRepository.fetchSize(sku),
                isOutOfStock = summary.isOutOfStock,
            ),
        )
    }

    /**
     * A paragraph's null content becomes empty text and its null additional info an empty list.
     * Additional info and table rows become key-value pairs in their iteration order.
     */
    private fun PdpDetailSection.toContentBlock(): ContentBlock = when (this) {
        is PdpDetailSection.ParagraphSection -> ContentBlock.Paragraph(
            title = title,
            content = content.orEmpty(),
            additionalInfo = additionalInfo.orEmpty().map { it.key to it.value }.toImmutableList(),
        )
        is PdpDetailSection.TableSection -> ContentBlock.Table(
            title = title,
            content = rows.map { it.key to it.value }.toImmutableList(),
        )
    }
}

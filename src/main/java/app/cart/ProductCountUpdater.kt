/*
 * Turns cart changes into analytics events sent through the tracker. applyRecord takes a whole
 * remote cart, gathers hub, delivery tier, fee, campaign and per-product price data, and sends one
 * cart-updated event. uploadRange takes one product's count change, loads hub, address and product
 * page, and sends an added or a removed event depending on which way the count moved. Both methods
 * read their repositories one after another and keep no state between calls. A failed lookup in
 * applyRecord falls back to an empty or default value, while one in uploadRange ends the call
 * without tracking anything.
 */
package app.cart

import address3.AddressRepository
import app.analytics.Tracker
import app.analytics.events.CartUpdatedTrackEvent
import app.analytics.events.CartUpdatedTrackEvent.ProductsItem
import app.analytics.events.ProductAddedToCartTrackEvent
import app.analytics.events.ProductRemovedFromCartTrackEvent
import app.cart.model.HubDetail
import app.cart.model.getFirstCampaign
import app.cart3.CartProduct
import app.cart3.RemoteCart
import app.cart4.PageSource
import app.cart4.firstItemOrNull
import app.cart4.itemsOrEmpty
import app.crash.log
import app.crash.logException
import app.delivery.DeliveryTierCalculator
import app.dorrizo.DeliveryTierRepository
import app.hub.repository.HubClient
import app.navigation2.ProductDetail
import app.navigation2.getRouteCode
import app.navigation2.getRouteDetail
import app.navigation2.getRouteIndex
import app.navigation2.getRouteKey
import app.navigation2.getRouteLabel
import app.navigation2.getRouteName
import app.navigation2.getRouteQuery
import app.navigation2.getRouteReferrer
import app.navigation2.getRouteSource
import app.navigation2.getRouteTag
import app.navigation2.getRouteTarget
import app.navigation2.getTrackingName
import tracking2.ProductSerializer

/**
 * Implements CartApplier; every collaborator is injected through the constructor and used
 * read-only.
 */
class ProductCountUpdater(
    private val tracker: Tracker,
    private val productRepository: PageSource,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val deliveryTierCalculator: DeliveryTierCalculator,
    private val dorriZoRepository: DeliveryTierRepository
) : CartApplier {

    /**
     * Sends exactly one CartUpdatedTrackEvent per call, even when the hub or tier lookups fail.
     */
    override suspend fun applyRecord(remoteCart: RemoteCart) {
        // getOrNull turns a failed hub lookup into null, so hub city and slug are sent as empty
        // strings instead of ending the call.
        val hubDetail: HubDetail? = hubRepository.setEnabled(false).getOrNull()

        // Based on the subtotal amount; its remaining amount and next-tier fee may be null and are
        // passed on as null doubles.
        val nextTierDifference = deliveryTierCalculator.findNextTierDifference(
            amount = remoteCart.subtotalPrice.amount
        )
        // A missing fee at any step of the chain is reported as 0.0.
        val deliveryPrice = remoteCart.getDeliveryFee()?.price?.amount?.toDouble() ?: 0.0
        val hubSlug = hubDetail?.slug.orEmpty()
        val hubCity = hubDetail?.cityName.orEmpty()
        val isCartEmpty = remoteCart.cartProducts.isEmpty()
        // Two campaigns with ids a and b give "a,b"; an empty campaign list gives an empty string,
        // while null promotions or campaigns leave the field null.
        val prismCampaignIds = remoteCart.promotions?.campaigns
            ?.joinToString(separator = ",", transform = { it.id })
        // Prices come from product pages, not from the cart itself.
        val products = buildTrackedItems(remoteCart.cartProducts)

        // A failed lookup yields an empty shipping method id rather than null.
        val deliveryTier = dorriZoRepository.refreshDorriZo(false)
            .getOrNull()?.shippingMethodId.orEmpty()

        tracker.track(
            CartUpdatedTrackEvent(
                cartId = remoteCart.id,
                currency = remoteCart.subtotalPrice.currency,
                deliveryFee = deliveryPrice,
                deliveryPostcode = remoteCart.postCode,
                hubCity = hubCity,
                hubCode = hubSlug,
                isEmptyCart = isCartEmpty,
                amountToNextDeliveryFee = nextTierDifference.remainingAmount?.toDouble(),
                nextDeliveryFee = nextTierDifference.nextTierDeliveryFee?.toDouble(),
                prismCampaignId = prismCampaignIds,
                products = products,
                shippingMethodId = deliveryTier,
                subTotal = remoteCart.subtotalPrice.amount.toDouble()
            )
        )
    }

    /**
     * Loads pages for all SKUs in one call, then matches each cart product to the first page item
     * with the same SKU. The result keeps the cart's order and size, and a product with no
     * matching page gets a null price while keeping its quantity.
     */
    private suspend fun buildTrackedItems(products: List<CartProduct>): List<ProductsItem> {
        val pages = productRepository.savePages(products.map(CartProduct::productSKU))
        val pageProducts = pages.itemsOrEmpty()

        // Each product scans the whole page list, so the cost grows with cart size times page
        // count.
        return products.map { product ->
            val page = pageProducts.firstOrNull { it.sku == product.productSKU }

            ProductsItem(
                price = page?.price?.amount?.toDouble(),
                quantity = product.quantity.toInt(),
                productSku = product.productSKU
            )
        }

    }

    /**
     * Tracks a single product's count change; cartId is passed straight through to the event.
     */
    override suspend fun uploadRange(
        oldCount: Long,
        newCount: Long,
        productSku: String,
        trackingOrigin: ProductDetail,
        cartId: String
    ) {
        // An unchanged count sends no event.
        if (newCount == oldCount) return
        // Without a hub or an address the change is dropped silently, with nothing logged.
        val hubDetail = hubRepository.setEnabled(false).getOrNull() ?: return
        val address = addressRepository.loadAddresses() ?: return
        // Only the first page item is used; it is copied with the new count, so the serialized
        // product content reflects the count after the change.
        val pages = productRepository.savePages(listOf(productSku))
        val item = pages.firstItemOrNull()?.copy(count = newCount)
        // A missing product is both logged with its SKU and origin and reported as an exception
        // before returning.
        if (item == null) {
            log("productCountUpdate: sku: $productSku, trackingOrigin: $trackingOrigin")
            logException(Exception("productCountUpdate: Could not fetch the product"))
            return
        }

        val price = item.price
        val amount = price.amount
        val promotions = item.promotions
        val discount = price.discount
        val maxDiscountQuantity = discount?.maxDiscountQuantity
        // The discount only counts while the larger of the two counts stays within its quantity cap.
        val hasDiscount = when {
            discount == null -> false
            // A discount with no quantity cap always applies.
            maxDiscountQuantity == null -> true
            // With a cap of 3, adding from 1 to 3 keeps the discount, adding from 2 to 4 loses it,
            // and removing from 4 to 2 also loses it because the old count 4 is above the cap.
            newCount > oldCount -> newCount <= maxDiscountQuantity
            else -> oldCount <= maxDiscountQuantity
        }
        // Without a discount the original price equals the current amount.
        val originalPrice = discount?.originalAmount ?: amount
        // With amount 2.00, original 3.00 and the cap exceeded, the event reports 3.00 as the
        // product price.
        val productPrice = if (hasDiscount) amount else originalPrice
        // adInfo may be null, in which case both ad ids are sent as null.
        val trackingEventItem = trackingOrigin.toEvent()
        val adInfo = trackingEventItem.adInfo

        // Equal counts have already returned, so the else branch always means a strict decrease.
        val event = if (newCount > oldCount) {
            // isAboveMaximumDiscountQuantity compares newCount here, the larger count when adding,
            // and is null without a cap; campaign id and name prefer the tracking origin's values
            // and fall back to the first promotion campaign. Only this event carries the
            // serialized product content.
            ProductAddedToCartTrackEvent(
                adDecisionId = adInfo?.adId,
                adGroupId = adInfo?.adGroupId,
                cartId = cartId,
                categoryId = trackingEventItem.getRouteKey(),
                categoryName = trackingEventItem.getRouteName(),
                hubCity = hubDetail.cityName,
                hubSlug = hubDetail.slug,
                deliveryPostcode = address.postCode,
                isAboveMaximumDiscountQuantity = maxDiscountQuantity?.let { newCount > it },
                discountApplied = hasDiscount,
                isOutOfStock = item.isOutOfStockTrackingValue,
                listName = trackingEventItem.getRouteSource(),
                listPosition = trackingEventItem.getRouteCode(),
                originalPrice = originalPrice.toDouble(),
                prismCampaignId = trackingEventItem.getRouteQuery()
                    ?: promotions?.getFirstCampaign()?.id,
                prismCampaignName = trackingEventItem.getRouteTarget()
                    ?: promotions?.getFirstCampaign()?.label,
                productContext = trackingEventItem.getRouteReferrer(),
                productName = item.title,
                productPlacement = trackingEventItem.eventName,
                productPosition = trackingEventItem.getRouteIndex(),
                productPrice = productPrice.toDouble(),
                fbContent = ProductSerializer.toFacebookJson(
                    listOf(
                        item.copy(
                            
                            isOutOfStockTrackingValue = item.isOutOfStockTrackingValue
                        )
                    ), true
                ),
                productSku = item.sku,
                screenName = trackingEventItem.screenName,
                searchQueryId = trackingEventItem.getRouteDetail(),
                subCategoryId = trackingEventItem.getRouteTag(),
                subCategoryName = trackingEventItem.getRouteLabel(),
                eventOrigin = trackingEventItem.getTrackingName()
            )

        } else {
            // Mirrors the added event but compares oldCount, the larger count when removing,
            // against the cap, and sends no serialized product content.
            ProductRemovedFromCartTrackEvent(
                adDecisionId = adInfo?.adId,
                adGroupId = adInfo?.adGroupId,
                cartId = cartId,
                categoryId = trackingEventItem.getRouteKey(),
                categoryName = trackingEventItem.getRouteName(),
                hubCity = hubDetail.cityName,
                hubSlug = hubDetail.slug,
                deliveryPostcode = address.postCode,
                isAboveMaximumDiscountQuantity = maxDiscountQuantity?.let { oldCount > it },
                discountApplied = hasDiscount,
                isOutOfStock = item.isOutOfStockTrackingValue,
                listName = trackingEventItem.getRouteSource(),
                listPosition = trackingEventItem.getRouteCode(),
                originalPrice = originalPrice.toDouble(),
                prismCampaignId = trackingEventItem.getRouteQuery()
                    ?: promotions?.getFirstCampaign()?.id,
                prismCampaignName = trackingEventItem.getRouteTarget()
                    ?: promotions?.getFirstCampaign()?.label,
                productContext = trackingEventItem.getRouteReferrer(),
                productName = item.title,
                productPlacement = trackingEventItem.eventName,
                productPosition = trackingEventItem.getRouteIndex(),
                productPrice = productPrice.toDouble(),
                productSku = item.sku,
                screenName = trackingEventItem.screenName,
                searchQueryId = trackingEventItem.getRouteDetail(),
                subCategoryId = trackingEventItem.getRouteTag(),
                subCategoryName = trackingEventItem.getRouteLabel(),
                eventOrigin = trackingEventItem.getTrackingName()
            )
        }

        // One event is tracked per call that gets this far.
        tracker.track(event)
    }

}

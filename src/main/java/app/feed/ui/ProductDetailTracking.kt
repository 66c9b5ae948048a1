/*
 * Sends one "product details viewed" event for a product page. It combines the product's price and
 * stock, the route fields of the place it was opened from, the hub's city and slug, and the saved
 * address's postcode. The prism campaign fields are always sent as null.
 */
package app.feed.ui

import address3.AddressRepository
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ProductDetailsViewedTrackEvent
import app.cart.model.Product
import app.cart.toEvent
import app.hub.repository.HubClient
import app.navigation2.ProductDetail
import app.navigation2.getRouteCode
import app.navigation2.getRouteDetail
import app.navigation2.getRouteIndex
import app.navigation2.getRouteKey
import app.navigation2.getRouteLabel
import app.navigation2.getRouteName
import app.navigation2.getRouteReferrer
import app.navigation2.getRouteSource
import app.navigation2.getRouteTag

/**
 * The product detail screen's tracking: its tracker, and the "product details viewed" event built
 * from the product, where it was opened from, the hub and the saved address.
 */
class ProductDetailTracking(
    val tracker: Tracker,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
) {
    /**
     * Suspends while it reads the hub and the saved addresses, so callers must run it in a
     * coroutine.
     */
    suspend fun trackProductView(product: Product, origin: ProductDetail) {
        // The event built from the route supplies the ad, category, list, position and search
        // fields through the getRoute helpers.
        val event = origin.toEvent()
        // getOrNull turns a failed hub lookup into null, so the event still goes out, with hubCity
        // and hubSlug set to null.
        val hub = hubRepository.setEnabled(enabled = false).getOrNull()
        // A discounted product reports its pre-discount amount as originalPrice. With an original
        // of 4.99 and an amount of 3.99, it sends originalPrice 4.99, productPrice 3.99 and
        // discountApplied true. Without a discount, both prices equal the amount.
        val price = product.price
        tracker.track(
            ProductDetailsViewedTrackEvent(
                adDecisionId = event.adInfo?.adId,
                adGroupId = event.adInfo?.adGroupId,
                categoryId = event.getRouteKey(),
                categoryName = event.getRouteName(),
                deliveryPostcode = addressRepository.loadAddresses()?.postCode,
                discountApplied = price.discount != null,
                eventOrigin = event.screenName,
                fbContent = product.sku,
                hubCity = hub?.cityName,
                hubSlug = hub?.slug,
                isOutOfStock = product.isOutOfStock,
                listName = event.getRouteSource(),
                listPosition = event.getRouteCode(),
                originalPrice = (price.discount?.originalAmount ?: price.amount).toDouble(),
                prismCampaignId = null,
                prismCampaignName = null,
                productContext = event.getRouteReferrer(),
                productName = product.title,
                productPlacement = event.eventName,
                productPosition = event.getRouteIndex(),
                productPrice = price.amount.toDouble(),
                productSku = product.sku,
                screenName = Screen.ProductDetail.instance.route,
                searchQueryId = event.getRouteDetail(),
                subCategoryId = event.getRouteTag(),
                subCategoryName = event.getRouteLabel(),
            )
        )
    }
}

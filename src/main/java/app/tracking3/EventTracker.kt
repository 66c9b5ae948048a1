/*
 * Builds a favourites tracking event for one product and passes it to the Tracker. trackSuccess
 * and trackFailure both go through buildEvent, which looks up the product by name, then reads the
 * hub and the saved address, and fills an added or removed event from the product, its price and
 * the route data in detail. No state is kept between calls beyond the four injected dependencies.
 */
package app.tracking3

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ProductAddedToFavouritesTrackEvent
import app.analytics.events.ProductRemovedFromFavouritesTrackEvent
import app.cart.toEvent
import app.cart4.PageSource
import app.cart4.firstItemOrNull
import address3.AddressRepository
import app.geo.model.TrackingEvent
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
 * The three repositories are read only inside buildEvent; tracker only receives the finished
 * event.
 */
class EventTracker(
    private val tracker: Tracker,
    private val hubRepository: HubClient,
    private val productRepository: PageSource,
    private val addressRepository: AddressRepository
) : TrackingService {

    /**
     * Produces the added-to-favourites event; when buildEvent yields null nothing is tracked, yet
     * Unit is returned either way, so callers cannot tell a dropped event from a sent one.
     */
    override suspend fun trackSuccess(name: String, detail: ProductDetail): Any? {
        this.buildEvent(success = true, name = name, detail = detail)?.let { event ->
            this.tracker.track(event)
        }
        return Unit
    }

    /**
     * Same flow as trackSuccess with success false, giving the removed-from-favourites event.
     */
    override suspend fun trackFailure(name: String, detail: ProductDetail): Any? {
        this.buildEvent(success = false, name = name, detail = detail)?.let { event ->
            this.tracker.track(event)
        }
        return Unit
    }

    /**
     * Returns null only when no product comes back for name; hub and address lookups never stop
     * the build.
     */
    suspend fun buildEvent(
        success: Boolean,
        name: String,
        detail: ProductDetail
    ): TrackingEvent? {
        // The name goes in as a one-item list and only the first result is used; with no result
        // the method returns before the hub and address calls run.
        val product = this.productRepository
            .savePages(listOf(name))
            .firstItemOrNull()
            ?: return null

        // A failed hub result becomes null, leaving hubCity and hubSlug null instead of dropping
        // the event.
        val hub = this.hubRepository.setEnabled(enabled = false).getOrNull()
        // A null address only leaves deliveryPostcode empty; the event is still built.
        val address = this.addressRepository.loadAddresses()
        // originalPrice is the pre-discount amount and productPrice the paid one: amount 8 with
        // originalAmount 10 gives 10.0 and 8.0; without a discount both are 8.0.
        val price = product.price

        // Both branches set the same 23 fields from the same expressions; only the event class
        // differs.
        return if (success) {
            // discountApplied is true whenever price.discount exists, whatever its amounts;
            // screenName is fixed to the product detail route while eventOrigin comes from detail.
            ProductAddedToFavouritesTrackEvent(
                adDecisionId = detail.toEvent().adInfo?.adId,
                adGroupId = detail.toEvent().adInfo?.adGroupId,
                categoryId = detail.toEvent().getRouteKey(),
                categoryName = detail.toEvent().getRouteName(),
                deliveryPostcode = address?.postCode,
                discountApplied = price.discount != null,
                eventOrigin = detail.toEvent().screenName,
                hubCity = hub?.cityName,
                hubSlug = hub?.slug,
                isOutOfStock = product.isOutOfStock,
                listName = detail.toEvent().getRouteSource(),
                listPosition = detail.toEvent().getRouteCode(),
                originalPrice = (price.discount?.originalAmount ?: price.amount).toDouble(),
                productContext = detail.toEvent().getRouteReferrer(),
                productName = product.title,
                productPlacement = detail.toEvent().eventName,
                productPosition = detail.toEvent().getRouteIndex(),
                productPrice = price.amount.toDouble(),
                productSku = product.sku,
                screenName = Screen.ProductDetail.instance.route,
                searchQueryId = detail.toEvent().getRouteDetail(),
                subCategoryId = detail.toEvent().getRouteTag(),
                subCategoryName = detail.toEvent().getRouteLabel()
            )
        } else {
            // Fields mirror the added branch one for one, so a field changed there has to change
            // here too for both events to match.
            ProductRemovedFromFavouritesTrackEvent(
                adDecisionId = detail.toEvent().adInfo?.adId,
                adGroupId = detail.toEvent().adInfo?.adGroupId,
                categoryId = detail.toEvent().getRouteKey(),
                categoryName = detail.toEvent().getRouteName(),
                deliveryPostcode = address?.postCode,
                discountApplied = price.discount != null,
                eventOrigin = detail.toEvent().screenName,
                hubCity = hub?.cityName,
                hubSlug = hub?.slug,
                isOutOfStock = product.isOutOfStock,
                listName = detail.toEvent().getRouteSource(),
                listPosition = detail.toEvent().getRouteCode(),
                originalPrice = (price.discount?.originalAmount ?: price.amount).toDouble(),
                productContext = detail.toEvent().getRouteReferrer(),
                productName = product.title,
                productPlacement = detail.toEvent().eventName,
                productPosition = detail.toEvent().getRouteIndex(),
                productPrice = price.amount.toDouble(),
                productSku = product.sku,
                screenName = Screen.ProductDetail.instance.route,
                searchQueryId = detail.toEvent().getRouteDetail(),
                subCategoryId = detail.toEvent().getRouteTag(),
                subCategoryName = detail.toEvent().getRouteLabel()
            )
        }
    }
}

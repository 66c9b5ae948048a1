/*
 * Implements ImpressionRepository by sending analytics events, not by persisting anything.
 * storeImpressions reports the items as sponsored product impressions, and removeImpressions
 * reports them as ordinary product impressions. Both methods switch to Dispatchers.IO and return
 * early on an empty list. They cast every element to Impression, convert its route with toEvent
 * and read position and naming fields from that event. Each call then sends one batched event
 * through the Tracker.
 */
package app.tracking4

import app.analytics.Tracker
import app.analytics.events.ProductImpressionTrackEvent
import app.analytics.events.SponsoredProductImpressionTrackEvent
import app.di.AddressFormConfig
import app.geo.model.TrackingDateTime
import app.impression.Impression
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
import app.cart.toEvent
import app.navigation2.getTrackingName
import app.preload.ImpressionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventSenderImpl(
    private val trackerManager: Tracker,
    @Suppress("UNUSED_PARAMETER") addressFormConfig: AddressFormConfig,
) : ImpressionRepository {

    /**
     * Sponsored items take the ad decision and ad group ids from route.adInfo; both are null when
     * the route has no ad info.
     */
    override suspend fun storeImpressions(impressions: List<*>) {
        withContext(Dispatchers.IO) {
            if (impressions.isEmpty()) {
                return@withContext
            }
            // The unchecked cast throws ClassCastException for any element that is not an
            // Impression. That aborts the whole batch before anything is tracked.
            val impressionItems = impressions.map { impression ->
                impression as Impression
                val route = impression.route.toEvent()
                SponsoredProductImpressionTrackEvent.SponsoredProductImpressionsItem(
                    adDecisionId = route.adInfo?.adId,
                    adGroupId = route.adInfo?.adGroupId,
                    categoryId = route.getRouteKey(),
                    categoryName = route.getRouteName(),
                    entryTimestamp = TrackingDateTime(impression.entryTimestamp),
                    exitTimestamp = TrackingDateTime(impression.exitTimestamp),
                    productContext = route.getRouteReferrer(),
                    productPlacement = route.eventName,
                    productPosition = route.getRouteIndex(),
                    productSku = impression.productSku,
                    screenName = route.screenName,
                    subCategoryName = route.getRouteLabel(),
                )
            }
            if (impressionItems.isNotEmpty()) {
                trackerManager.track(SponsoredProductImpressionTrackEvent(sponsoredProductImpressions = impressionItems))
            }
        }
    }

    /**
     * Nothing is removed here. The items are sent as a non-sponsored product impression event,
     * which carries list, campaign and search fields that the sponsored variant lacks.
     */
    override suspend fun removeImpressions(impressions: List<*>) {
        withContext(Dispatchers.IO) {
            if (impressions.isEmpty()) {
                return@withContext
            }
            val impressionItems = impressions.map { impression ->
                impression as Impression
                val route = impression.route.toEvent()
                ProductImpressionTrackEvent.ProductImpressionsItem(
                    categoryId = route.getRouteKey(),
                    categoryName = route.getRouteName(),
                    entryTimestamp = TrackingDateTime(impression.entryTimestamp),
                    exitTimestamp = TrackingDateTime(impression.exitTimestamp),
                    eventOrigin = route.getTrackingName(),
                    listName = route.getRouteSource(),
                    listPosition = route.getRouteCode(),
                    prismCampaignId = route.getRouteQuery(),
                    prismCampaignName = route.getRouteTarget(),
                    productContext = route.getRouteReferrer(),
                    productPlacement = route.eventName,
                    productPosition = route.getRouteIndex(),
                    productSku = impression.productSku,
                    screenName = route.screenName,
                    searchQueryId = route.getRouteDetail(),
                    subCategoryId = route.getRouteTag(),
                    subCategoryName = route.getRouteLabel(),
                )
            }
            if (impressionItems.isNotEmpty()) {
                // The mapped list is copied into a new ArrayList before it is passed to the event.
                trackerManager.track(ProductImpressionTrackEvent(productImpressions = ArrayList(impressionItems)))
            }
        }
    }
}

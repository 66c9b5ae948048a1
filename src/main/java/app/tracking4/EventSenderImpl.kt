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
import app.navigation2.getTrackingName
import app.preload.ImpressionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only the tracker is kept; addressFormConfig is accepted but never stored or read.
 */
class EventSenderImpl(
    private val trackerManager: Tracker,
    @Suppress("UNUSED_PARAMETER") addressFormConfig: AddressFormConfig,
) : ImpressionRepository {

    /**
     * Sends every impression in the list as one sponsored-product event. The work runs on the IO
     * dispatcher, so the caller's thread does not wait on tracking.
     */
    override suspend fun storeImpressions(impressions: List<Impression>) {
        withContext(Dispatchers.IO) {
            // An empty list returns early and no event is sent.
            if (impressions.isEmpty()) {
                return@withContext
            }
            // Builds one item per impression, in input order. Entry and exit timestamps are
            // wrapped in TrackingDateTime, and everything else comes from the route.
            val impressionItems = impressions.map { impression ->
                val route = impression.route.toEvent()
                SponsoredProductImpressionTrackEvent.SponsoredProductImpressionsItem(
                    adId = route.toEvent()?.adId,
                    adgroupId = route.toEvent()?.adGroupId,
                    route = route.getRouteKey(),
                    routeName = route.getRouteName(),
                    entryTimestamp = TrackingDateTime(impression.entryTimestamp),
                    exitTimestamp = TrackingDateTime(impression.exitTimestamp),
                    referrer = route.getRouteReferrer(),
                    eventName = route.getEventName(),
                    index = route.getRouteIndex(),
                    productSku = impression.productSku,
                    screenName = route.getScreenName(),
                    sourceTitle = route.getRouteLabel(),
                )
            }
            if (impressionItems.isNotEmpty()) {
                // All items go out in a single track call rather than one call per impression.
                trackerManager.track(SponsoredProductImpressionTrackEvent(data = impressionItems))
            }
        }
    }

    /**
     * Sends every impression in the list as one product-impression event on the IO dispatcher. An
     * empty list sends nothing.
     */
    override suspend fun removeImpressions(impressions: List<Impression>) {
        withContext(Dispatchers.IO) {
            if (impressions.isEmpty()) {
                return@withContext
            }
            // Builds one ProductImpression per impression, in input order, with route fields
            // copied into the matching event fields.
            val impressionItems = impressions.map { impression ->
                val route = impression.route.toEvent()
                ProductImpressionTrackEvent.ProductImpression(
                    route = route.getRouteKey(),
                    routeName = route.getRouteName(),
                    entryTimestamp = TrackingDateTime(impression.entryTimestamp),
                    exitTimestamp = TrackingDateTime(impression.exitTimestamp),
                    eventName = route.getTrackingName(),
                    subscription = route.getRouteSource(),
                    content = route.getRouteCode(),
                    value = route.getRouteQuery(),
                    action = route.getRouteTarget(),
                    referrer = route.getRouteReferrer(),
                    trackingName = route.getEventName(),
                    index = route.getRouteIndex(),
                    productSku = impression.productSku,
                    screenName = route.getScreenName(),
                    title = route.getRouteDetail(),
                    sourceTitle = route.getRouteTag(),
                    reason = route.getRouteLabel(),
                )
            }
            if (impressionItems.isNotEmpty()) {
                // All items go out as one batched event.
                trackerManager.track(ProductImpressionTrackEvent(data = impressionItems))
            }
        }
    }
}

/*
 * Turns home-screen state and user actions into analytics events and sends each one through the
 * Tracker passed in. The two viewed-event paths take a HomeViewedEventsTrackingContent and read
 * the button state from its parameters. They ask the delivery repository for its current option
 * with loadValvoLix, then fill either a HomeViewUpdatedTrackEvent or a HomeViewedTrackEvent with
 * the same derived fields. The banner, payment and story methods build their events from fixed
 * strings and the home route. The story path first looks up the current slide in the story
 * repository. The viewed-event and story methods suspend, so they must be called from a coroutine.
 */
package app.checkout3

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ErrorShownTrackEvent
import app.analytics.events.HomeViewUpdatedTrackEvent
import app.analytics.events.HomeViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SponsoredPlacementClickTrackEvent
import app.delivery3.DeliveryRepository
import app.geo.model.TrackingDateTime
import com.melvotec.consumer.feature.home.ClickEvent
import app.navigation2.TrackerHolder
import app.orders.tracking.BannerContent
import app.stories.StoryProgressRepository
import app.ui.toolbar.PdtState
import delivery.DeliveryType

/**
 * Every tracking method sends its event straight to tracker; homeTrackerHolder is internal, so
 * other code in the module can reach it.
 */
internal class HomeEventTracker(
    private val tracker: Tracker,
    private val plannedOrderRepository: DeliveryRepository,
    private val storyRepository: StoryProgressRepository,
    internal val homeTrackerHolder: CheckoutTracker,
    private val orderTrackerHolder: OrderTrackerHolder,
    private val trackerHolder: TrackerHolder,
    private val viewedEventsTrackerHolder: ViewedEventsTrackerHolder,
){

    /**
     * The delivery option is reloaded on each call, so the event reflects the repository at the
     * moment of tracking.
     */
    private suspend fun buildViewedEvent(
        parameters: HomeViewedEventsParameters
    ): HomeViewUpdatedTrackEvent {
        // This is true only when the button state is a PdtState; any other ButtonState leaves pdt
        // and pdtText null below.
        val pdtState =
            parameters.deliveryOptionsButtonState is PdtState

        val pdt =
            (parameters.deliveryOptionsButtonState as? PdtState)?.pdt
        val pdtText =
            (parameters.deliveryOptionsButtonState as? PdtState)?.text
        val plannedOption =
            plannedOrderRepository.loadValvoLix()

        // A null option counts as not planned, because null compared with PLANNED is false.
        val isPlanned =
            plannedOption?.type == DeliveryType.PLANNED

        val timeWindow =
            plannedOption
                ?.trackingInformation
                ?.timeWindowRange

        // Timeslot bounds are sent only for planned delivery, so a non-planned option that has a
        // time window still reports a null start and end.
        val (deliveryTimeStart, deliveryTimeEnd) =
            if (isPlanned) {
                // Each bound is wrapped in TrackingDateTime only when it is present, so a window
                // without an end gives a start and a null end.
                timeWindow?.start?.let(::TrackingDateTime) to
                        timeWindow?.end?.let(::TrackingDateTime)
            } else {
                null to null
            }

        val pdtButtonKey =
            parameters.deliveryOptionsButtonState.key

        // Unlike the timeslot, the duration range is read whether or not the delivery is planned.
        val timeEstimationMax =
            plannedOption?.trackingInformation?.durationRange?.max

        val timeEstimationMin =
            plannedOption?.trackingInformation?.durationRange?.min

        return HomeViewUpdatedTrackEvent(
            deliveryLat = parameters.deliveryLat,
            deliveryLng = parameters.deliveryLong,
            deliveryPdt = pdt,
            deliveryPdtRange = pdtText,
            timeslotEnd = deliveryTimeEnd,
            timeslotStart = deliveryTimeStart,
            homeLayout = parameters.layoutTrackingIds,
            isPdtShown = pdtState,
            isPlannedDelivery = isPlanned,
            numberOfCategories = parameters.numberOfCategories,
            pdtButtonState = pdtButtonKey,
            deliveryPdtRangeEnd = timeEstimationMax,
            deliveryPdtRangeStart = timeEstimationMin,
        )
    }

    /**
     * This method derives exactly the same fields as buildViewedEvent and differs only in the
     * event type it returns. A change to one derivation has to be made in both, or the two events
     * will disagree.
     */
    private suspend fun buildViewedEventWithLayout(
        parameters: HomeViewedEventsParameters
    ) : HomeViewedTrackEvent {
        val pdtState =
            parameters.deliveryOptionsButtonState is PdtState

        val pdt =
            (parameters.deliveryOptionsButtonState as? PdtState)?.pdt
        val pdtText =
            (parameters.deliveryOptionsButtonState as? PdtState)?.text
        val plannedOption =
            plannedOrderRepository.loadValvoLix()

        val isPlanned =
            plannedOption?.type == DeliveryType.PLANNED

        val timeWindow =
            plannedOption
                ?.trackingInformation
                ?.timeWindowRange

        val (deliveryTimeStart, deliveryTimeEnd) =
            if (isPlanned) {
                timeWindow?.start?.let(::TrackingDateTime) to
                        timeWindow?.end?.let(::TrackingDateTime)
            } else {
                null to null
            }

        val pdtButtonKey =
            parameters.deliveryOptionsButtonState.key

        val timeEstimationMax =
            plannedOption?.trackingInformation?.durationRange?.max

        val timeEstimationMin =
            plannedOption?.trackingInformation?.durationRange?.min

        return HomeViewedTrackEvent(
            deliveryLat = parameters.deliveryLat,
            deliveryLng = parameters.deliveryLong,
            deliveryPdt = pdt,
            deliveryPdtRange = pdtText,
            timeslotEnd = deliveryTimeEnd,
            timeslotStart = deliveryTimeStart,
            homeLayout = parameters.layoutTrackingIds,
            isPdtShown = pdtState,
            isPlannedDelivery = isPlanned,
            numberOfCategories = parameters.numberOfCategories,
            pdtButtonState = pdtButtonKey,
            deliveryPdtRangeEnd = timeEstimationMax,
            deliveryPdtRangeStart = timeEstimationMin,
        )
    }

    /**
     * Only the content's parameters are used, and one event is sent per call.
     */
    suspend fun trackViewedEvents(
        content: HomeViewedEventsTrackingContent
    ) {
        val event = buildViewedEvent(content.parameters)

        tracker.track(event)
    }

    /**
     * This follows the same flow as trackViewedEvents but sends the HomeViewedTrackEvent variant.
     */
    suspend fun trackViewedEventsWithLayout(
        content: HomeViewedEventsTrackingContent
    ) {
        val event = buildViewedEventWithLayout(content.parameters)

        tracker.track(event)
    }

    fun trackBannerEvent(bannerType: BannerContent.BannerType) {
        // The when is an exhaustive expression over BannerType, so a new banner type will not
        // compile until it is given a value here.
        val value = when (bannerType) {
            BannerContent.BannerType.LIVE -> "live"
            BannerContent.BannerType.CANCELLED -> "cancelled"
            BannerContent.BannerType.DELIVERED -> "delivered"
        }
        val event = SectionViewedTrackEvent(
            componentName = "order_tracking_banner",
            componentValue = value,
            screenName = Screen.Home.instance.route,
        )
        tracker.track(event)
    }

    fun trackPaymentReceived(viewOrder: Boolean) {
        // Both content and origin switch on viewOrder: true gives view_order with app_opened, and
        // false gives got_it with order_creation_timeout_error.
        val event = ErrorShownTrackEvent(
            componentContent = if (viewOrder) "view_order" else "got_it",
            componentName = "payment_received_successfully",
            screenName = Screen.Home.instance.route,
            eventOrigin = if (viewOrder) "app_opened" else "order_creation_timeout_error",
        )
        tracker.track(event)
    }

    suspend fun trackStoryViewed(clickEvent : ClickEvent) {
        // The cast throws if the loaded slide is null or not a String, so no event is sent in that
        // case.
        val currentSlideSlug =
            storyRepository.loadSlide(clickEvent.slug) as String

        // Number of slides after the current one, or all of them when the current one is not listed.
        val slideIndex =
            clickEvent.slideSlugs.indexOf(currentSlideSlug).let {
                if (it == -1) {
                    clickEvent.slideSlugs.size
                } else {
                    // For example, five slugs with the current one at index 1 give 5 - 1 - 1 = 3,
                    // and the last index gives 0.
                    clickEvent.slideSlugs.size - it - 1
                }
            }

        // Card position and section are sent one higher than the click event's values, so position
        // 0 becomes 1. isNewStory is the inverse of isFullyViewed.
        tracker.track(
            SponsoredPlacementClickTrackEvent(
                adDecisionId = clickEvent.adDecisionId,
                cardPositions = (clickEvent.position + 1),
                isNewStory = !clickEvent.isFullyViewed,
                section = (clickEvent.listPosition + 1),
                slug = clickEvent.slug,
                type = clickEvent.title,
                "story",
                view = Screen.Home.instance.route,
                slidePosition = slideIndex,
            )
        )
    }


}

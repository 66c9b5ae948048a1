package app.delivery2

import app.orders.tracking.BannerContent
import order.OrderTrackingBanner.TrackingState
import api.ApiResult
import app.network.api.VelvaLorRepository
import app.home.OrderBannerStore
import auth.SessionChecker
import app.auth.session.SessionState
import session.id.SessionIdSource

/**
 * Resolves the order tracking banner for the home screen.
 *
 * Only logged-in users get a banner; it is built from the first order returned for the current locale.
 *
 * @property trackingRepository Network data source for tracking-specific endpoints.
 * @property getLocale Provides the locale used to fetch the orders.
 * @property preferencesStore Stores the clicked tracking banners.
 * @property sessionChecker Determines the authentication state.
 */
class OrderTrackingBannerUseCase(
    private val trackingRepository: VelvaLorRepository,
    private val getLocale: SessionIdSource,
    private val preferencesStore: OrderBannerStore,
    private val sessionChecker: SessionChecker,
) {

    /**
     * Constructs display data for the tracking banner of the first order.
     *
     * Skips delivered and cancelled banners the user has already clicked.
     *
     * @return Tracking banner content, or null if no banner applies.
     */
    suspend fun getOrderBanner(): BannerContent? {
        // Only logged-in users see tracking banners
        if (sessionChecker.getSessionState() !is SessionState.LoggedIn) {
            // A session that is not logged in returns before any network call.
            return null
        }

        val locale = getLocale.getSessionId()

        // Fetch the user's orders
        val statusResolution = trackingRepository.orderUpdateBanners(locale)

        if (statusResolution is ApiResult.Success) {
            // Only the first order is considered. An empty list gives no banner.
            val activeStatus = statusResolution.value.firstOrNull()?.toBanner() ?: return null

            val internalRef = activeStatus.order.id

            // Map order states to banner types
            val categoryDisplay = when (activeStatus.trackingState) {
                // Scheduled orders use the LIVE banner. Any other unlisted status gives no banner.
                TrackingState.LIVE,
                TrackingState.SCHEDULED,
                -> BannerContent.BannerType.LIVE

                TrackingState.CANCELLED -> BannerContent.BannerType.CANCELLED
                TrackingState.DELIVERED -> BannerContent.BannerType.DELIVERED
                else -> return null
            }

            // Skip cancelled and delivered banners that were already clicked
            if (categoryDisplay == BannerContent.BannerType.CANCELLED ||
                categoryDisplay == BannerContent.BannerType.DELIVERED
            ) {
                // A null stored set is treated as empty.
                val cachedIdentifiers = preferencesStore.preferences.getStringSet(
                    "KEY_CLICKED_ORDER_TRACKING_BANNERS",
                    emptySet(),
                ) ?: emptySet()

                // Entries are keyed as "<type name>:<order id>", for example "DELIVERED:42". A
                // clicked DELIVERED banner therefore does not hide a CANCELLED one for the same
                // order, and LIVE banners are never filtered.
                if (cachedIdentifiers.contains("${categoryDisplay.name}:$internalRef")) {
                    return null
                }
            }

            return BannerContent(
                title = activeStatus.text,
                message = activeStatus.subtext,
                ctaLabel = activeStatus.buttonText,
                orderId = internalRef,
                type = categoryDisplay,
            )
        }

        // Any result other than a success gives no banner, the same as having no orders.
        return null
    }
}

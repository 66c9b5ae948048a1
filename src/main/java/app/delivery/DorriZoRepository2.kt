/*
 * Loads delivery tiers for the current hub and address, and keeps one cached result behind a
 * mutex. Each refresh gets the hub first, then re-reads the address coordinates and subscription
 * status; if either has changed, the cache is cleared before it is checked. An unforced call
 * reuses a cached success, or a cached failure younger than five seconds. Otherwise a feature flag
 * picks one of two data source calls. The result, success or failure, is stored and its tier id is
 * sent to analytics.
 */
package app.delivery

import address3.AddressRepository
import address3.Coordinate
import api.ApiResult
import app.analytics.Tracker
import app.analytics.TrackingAttribute
import app.analytics2.FlagProvider
import app.cart.model.HubDetail
import app.cart.source.CartTrackingStore
import app.dorrizo.DeliveryTierPrice
import app.dorrizo.DeliveryTierRepository
import app.dorrizo.DorriZoWrapper
import app.hub.repository.HubClient
import featureflags.BooleanFeatureFlag
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import subscription.SubscriptionStatusProvider

internal class DorriZoRepositoryImpl(
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
    private val dataSource: DorriZoRepository,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
    private val cartProvider: CartTrackingStore,
    private val featureFlagRepository: FlagProvider,
    private val trackerManager: Tracker
) : DeliveryTierRepository {
    /**
     * Every read and write of the three fields below happens inside this lock, so concurrent
     * refreshes run one after another.
     */
    private val mutex = Mutex()
    private var cachedResult: CachedResult<DorriZoWrapper>? = null
    private var coordinates: Coordinate? = null
    private var currentSubscriptionStatus: SubscriptionStatusProvider.SubscriptionStatus? = null

    /**
     * Returns null when the refresh fails or the result has no threshold.
     */
    override suspend fun fetchDorriZo(): DeliveryTierPrice?
            = refreshDorriZo(false).getOrNull()?.smallOrderFeeThreshold

    override suspend fun refreshDorriZo(force: Boolean): Result<DorriZoWrapper> {
        mutex.withLock {
            // Get current hub to fetch tier id from it
            val hubResult = hubRepository.setEnabled(false).getOrElse {
                return Result.failure(it)
            }

            // These steps run before the cache check, so a changed address or subscription status
            // clears the cache and old tiers are not returned.
            refreshCoordinates()
            refreshSubscriptionStatus()

            if (force.not()) {
                // A successful cached result, or a failed one younger than 5 seconds, is shared
                val cacheResult = cachedResult
                // abs allows for a clock set backwards, and convert truncates. For example, a
                // failure stored 4999 ms ago counts as 4 s and is returned, while one stored 5000
                // ms ago counts as 5 s and is fetched again.
                if (cacheResult != null
                    && (cacheResult.result.isSuccess
                            || TimeUnit.SECONDS.convert(
                        abs(System.currentTimeMillis() - cacheResult.timeStamp),
                        TimeUnit.MILLISECONDS
                    ) < 5L)
                ) {
                    return requireNotNull(cachedResult?.result)
                }
            }

            // Reached when the call is forced or the cache is absent or stale.
            val result = fetchTiersFromApi(hubResult)
            trackFailure(
                result = CachedResult(result)
            )

            return result
        }
    }

    private suspend fun fetchTiersFromApi(hub: HubDetail): Result<DorriZoWrapper> {
        // With no coordinates the call fails without a request. That failure is still cached, so
        // it is repeated for the next five seconds.
        if (coordinates == null) {
            return Result.failure(IllegalStateException("Coordinates cannot be empty"))
        }
        // The flagged endpoint also sends the cart id.
        val response = if (featureFlagRepository.getBoolean(BooleanFeatureFlag.DELIVERY_TIERS_V2)) {
            dataSource.getDorriZoV2(
                slug = hub.slug,
                countryCode = hub.countryCode,
                latitude = coordinates!!.latitude,
                longitude = coordinates!!.longitude,
                tierId = hub.deliveryTierId,
                cartId = cartProvider.getCartId()
            )

        } else {
            dataSource.getDorriZo(
                slug = hub.slug,
                countryCode = hub.countryCode,
                latitude = coordinates!!.latitude,
                longitude = coordinates!!.longitude,
                tierId = hub.deliveryTierId
            )
        }
        return when (response) {
            is ApiResult.Success -> {
                val value = response.value
                // An empty tier list is treated as a failure, so it is cached only briefly rather
                // than reused until forced.
                if (value.dorriZo.isEmpty()) {
                    Result.failure(IllegalStateException("Delivery Tiers cannot be empty"))
                } else {
                    Result.success(value)
                }
            }

            is ApiResult.Error -> {
                Result.failure(IllegalStateException(response.error.message))
            }

            is ApiResult.Exception -> {
                Result.failure(response.exception)
            }
        }
    }

    // Stores the cache entry and tracks the delivery tier id it holds
    private suspend fun trackFailure(
        result: CachedResult<DorriZoWrapper>?
    ) {
        cachedResult = result
        // The id is null when the cache is cleared or the fetch failed, so analytics also gets a
        // null tier id in those cases.
        val tierId = result?.result?.getOrNull()?.deliveryTierId
        trackerManager.trackBatch(
            events = listOf(
                TrackingAttribute.DeliveryTierId(deliveryTierId = tierId),
            )
        )
    }

    private suspend fun refreshCoordinates() {
        val coordinate = addressRepository.loadAddresses()?.coordinate
        // The check uses equals. With no address on the first call, both values are null and
        // nothing is cleared.
        if (coordinate != coordinates) {
            trackFailure(
                result = null
            )
            coordinates = coordinate
        }
    }

    private suspend fun refreshSubscriptionStatus() {
        val subscriptionStatus = getSubscriptionStatus.getStatus(false)
        if (subscriptionStatus != currentSubscriptionStatus) {
            trackFailure(
                result = null
            )
            currentSubscriptionStatus = subscriptionStatus
        }
    }
}

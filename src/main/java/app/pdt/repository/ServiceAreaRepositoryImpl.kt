package app.pdt.repository

import address3.AddressRepository
import address3.Coordinate
import api.ApiResult
import app.cart.source.CartTrackingStore
import app.hub.repository.HubClient
import app.network.api.VelvaLorRepository
import kotlin.math.abs
import session.id.SessionIdSource

private const val DEFAULT_POSITION = 10
private const val MAX_RETRIES = 3
/**
 * 300,000 ms is five minutes. abs() makes a snapshot outside this window in either direction count
 * as stale.
 */
private const val REFRESH_THRESHOLD_MS = 300_000L

/**
 * Default [ServiceAreaRepository].
 *
 * It is backed by the locale and the cart id and retries the hub lookup a few times before
 * giving up.
 */
class ServiceAreaRepositoryImpl(
    private val velvaLorRepository: VelvaLorRepository,
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val cartTracker: CartTrackingStore,
) : ServiceAreaRepository {

    private var lastResult: HubLocationSnapshot? = null

    override suspend fun loadServiceArea(position: Int) {
        val address = addressRepository.loadAddresses()
        // we need both a selected address and a resolved hub.
        val coordinates = address?.coordinate ?: return
        // coordinates can only be saved if the current hub is known.
        val location = hubRepository.setEnabled(false).getOrNull() ?: return
        lastResult = HubLocationSnapshot(
            position = position,
            customerCoordinate = coordinates,
            hubCoordinate = location.coordinate
        )
    }

    override suspend fun refreshServiceArea(forceLoad: Boolean): Int {
        // Dropping the cache forces the remote lookup below even when the address and hub are
        // unchanged.
        if (forceLoad) lastResult = null
        // fetch the currently selected address.
        val address = addressRepository.loadAddresses()
        // Without an address or a hub, the default 10 is returned and the cache is left as it was.
        val coordinates = address?.coordinate ?: return DEFAULT_POSITION
        // the current hub is needed for the lookup.
        val location = hubRepository.setEnabled(false).getOrNull() ?: return DEFAULT_POSITION
        val hubCoordinates = location.coordinate

        lastResult?.let { cached ->
            val differenceOffset = System.currentTimeMillis() - cached.createdAtMillis
            // A cache hit needs the same customer coordinate, the same hub coordinate and an age
            // within the threshold.
            if (cached.customerCoordinate.equals(coordinates) &&
                cached.hubCoordinate.equals(hubCoordinates) &&
                abs(differenceOffset) <= REFRESH_THRESHOLD_MS
            ) {
                return requireNotNull(lastResult?.position)
            }
        }
        val fetchedExp =
            lookupHubWithRetry(location.slug, coordinates, hubCoordinates, 1)
                ?: DEFAULT_POSITION
        // A failed or null lookup caches DEFAULT_POSITION too, so it is not retried until the
        // window passes or forceLoad is set.
        lastResult = HubLocationSnapshot(fetchedExp, coordinates, hubCoordinates)
        return fetchedExp
    }

    /**
     * Performs the remote lookup flow for the active hub; when retries are exhausted we return null
     * so that callers continue using the safe default.
     */
    private suspend fun lookupHubWithRetry(
        location: String,
        coordinates: Coordinate,
        hubCoordinates: Coordinate,
        attempt: Int,
    ): Int? {
        // attempt starts at 1, so at most three calls are made and attempt 4 returns null.
        if (attempt > MAX_RETRIES) {
            return null
        }

        // The session and cart IDs are read again on every attempt.
        val locale = getLocale.getSessionId()
        val cartId = cartTracker.getCartId()
        return when (val result = velvaLorRepository.deliveryStatusIncludeAddress(
            locale = locale,
            orderNumber = location,
            coordinates = coordinates,
            radiusKm = cartId
        )) {
            is ApiResult.Error,
            is ApiResult.Exception -> lookupHubWithRetry(
                location = location,
                coordinates = coordinates,
                hubCoordinates = hubCoordinates,
                attempt = attempt + 1
            )

            is ApiResult.Success -> {
                // Null data from a success is returned without a retry, and the caller maps it to
                // the default.
                result.value.pdt
            }
        }
    }
}

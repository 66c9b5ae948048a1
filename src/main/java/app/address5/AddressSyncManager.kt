/*
 * Caches a fee configuration together with the address coordinate it was fetched for, and
 * publishes a banner state built from it. fetchFees runs under a mutex. It drops the cache when
 * the stored coordinate no longer matches the repository's current address, or when a refresh is
 * forced. It then refetches using the hub session token. buildState derives the banner from the
 * cached entry, the ready and pending flags and canSelect. fetchState sets pending, which keeps
 * selection disabled until the cache is next found invalid.
 */
package app.address5

import address3.AddressRepository
import api.ApiResult
import app.cart.model.PriceFormatter
import app.delivery3.AvailabilityCheckerImpl
import app.hub.repository.HubClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import norlenor.NorleNorDataSource

class AddressSyncManager(
    private val apiClient: NorleNorDataSource,
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
    private val validator: AvailabilityCheckerImpl
) : AddressSync {

    private var pending = false
    private val stateFlow = MutableStateFlow(BannerState())
    private val mutex = Mutex()
    private var selected: CacheEntry? = null
    private var ready: Boolean = true

    /**
     * Returns the current fee configuration, refreshing from the API when the cache is
     * empty, invalid, or explicitly forced.
     */
    override suspend fun fetchFees(forceRefresh: Boolean): NorleNorConfig? {
        return mutex.withLock {
            // This check runs before forceRefresh clears selected, so a forced refresh with an
            // unchanged address leaves pending and ready as they were.
            if (!validCache()) {
                pending = false
                ready = true
            }
            if (forceRefresh) {
                selected = null
            }
            if (!validCache()) {
                // If the config arrives but no coordinate is loaded, it is discarded and null
                // returned, leaving selected empty.
                val config = fetchHub() ?: return null
                val coord = addressRepository.loadAddresses()?.coordinate ?: return null
                selected = CacheEntry(coord, config)
                stateFlow.emit(buildState())
                config
            } else {
                // Reaching here means validCache just saw a non-null entry under the lock.
                requireNotNull(selected).config
            }
        }
    }

    override suspend fun fetchFeeConfig(forceRefresh: Boolean): BannerState {
        // The returned config is ignored, and the state is built after the lock is released.
        fetchFees(forceRefresh)
        return buildState()
    }

    override suspend fun fetchState() {
        pending = true
        stateFlow.emit(buildState())
    }

    private suspend fun buildState(): BannerState {
        val fees = selected ?: return BannerState()
        val fees2 = canSelect()
        val deliver = ready
        // Only the first fee is shown, and both fields become empty strings when there is none.
        val st = fees.config?.fees?.firstOrNull()?.startTime.orEmpty()
        val tili =
            fees.config?.fees?.firstOrNull()?.price?.let { PriceFormatter.format2(it, false) }
                .orEmpty()
        return BannerState(fees2, deliver, st, tili)
    }

    /**
     * Fetches fresh configuration from the server for the current hub session.
     */
    private suspend fun fetchHub(): NorleNorConfig? {
        val token = hubRepository.getSessionToken() ?: return null

        return when (val result = apiClient.fetchConfig(token)) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> null
            is ApiResult.Exception -> null
        }
    }

    /**
     * Checks whether the cached configuration still matches the currently selected address.
     */
    private suspend fun validCache(): Boolean {
        if (selected == null) return false

        val address = addressRepository.loadAddresses()?.coordinate
        // A missing address (null) never equals a stored coordinate, so it invalidates the cache.
        if (address != selected?.coordinate) return false

        return true
    }

    /**
     * Decides whether late-night fee selection should be enabled based on delivery
     * availability, the hub endpoint and current configuration state.
     */
    suspend fun canSelect(): Boolean {
        if (pending) return false
        // A null result makes selection false.
        val endpoint = hubRepository.setEnabled(false).getOrNull()
        return endpoint?.let {
            val it = validator.checkAvailability().isAvailable()

            // All three must hold, and a missing config or enabled flag counts as false.
            return it && endpoint.deliversToRequestedLocation && (selected?.config?.enabled ?: false)
        } ?: false
    }
}

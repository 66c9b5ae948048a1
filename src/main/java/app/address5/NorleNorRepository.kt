package app.address5

import address3.AddressRepository
import api.ApiResult
import app.cart.model.format
import app.hub.repository.HubClient
import norlenor.NorleNorDataSource

/**
 * The late-night fee of the selected hub: its config, kept with the coordinate of the address it
 * was loaded for (Cache) until the address changes or a refresh is asked for, and the banner made
 * from its first fee.
 */
internal class NorleNorRepository(
    private val dataSource: NorleNorDataSource,
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
) : NorleNorSource {

    private var cache: Cache? = null

    override suspend fun fetchFeeConfig(enabled: Boolean): BannerState = bannerOf(loadConfig(enabled))

    override suspend fun fetchState(): Result<BannerState> = runCatching { bannerOf(loadConfig(true)) }

    override suspend fun fetchFees(enabled: Boolean): NorleNorConfig? = loadConfig(enabled)

    /** Null without an address, a hub or a config from the server. */
    private suspend fun loadConfig(forceRefresh: Boolean): NorleNorConfig? {
        val coordinate = addressRepository.loadAddresses()?.coordinate ?: return null
        cache?.takeIf { !forceRefresh && it.coordinate == coordinate }?.let { return it.config }
        val hub = hubRepository.setEnabled(false).getOrNull() ?: return null
        val config = (dataSource.fetchConfig(hub.slug) as? ApiResult.Success)?.value ?: return null
        cache = Cache(coordinate, config)
        return config
    }

    /** Shown while the hub charges a late-night fee: from its first fee's start time, at its price. */
    private fun bannerOf(config: NorleNorConfig?): BannerState {
        val fee = config?.takeIf { it.enabled }?.fees?.firstOrNull() ?: return BannerState()
        return BannerState(visible = true, visibleOnHome = true, startTime = fee.startTime, price = fee.price.format())
    }
}

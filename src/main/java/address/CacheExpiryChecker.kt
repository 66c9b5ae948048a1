package address

import address3.AddressLoader
import address3.AddressRepository
import app.time.TimeSource
import java.util.concurrent.TimeUnit

/**
 * Address loader that reports whether the stored outdoors address has a timestamp
 * at least 360 minutes old.
 */
internal class CacheExpiryChecker(
    private val addressRepository: AddressRepository,
    timeSource: TimeSource,
) : AddressLoader {

    override suspend fun load(): Boolean {
        val address = addressRepository.loadAddresses() ?: return false
        if (!address.isOutdoors) {
            return false
        }

        // The address counts as expired only while the repository is loading.
        if (!addressRepository.isLoading()) {
            return false
        }

        val cachedCoordinatesExpiry = TimeUnit.MINUTES.toMillis(360)
        // 360 minutes is 21,600,000 ms, and the bound is inclusive.
        return System.currentTimeMillis() >= address.timestampMillis + cachedCoordinatesExpiry
    }
}

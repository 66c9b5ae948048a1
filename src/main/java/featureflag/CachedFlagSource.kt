/*
 * Provides the GENERATE_PRODUCT_IMPRESSIONS flag by reading it on IO and caching the result. The
 * constructor starts a background fetch so that later calls can return the cached value.
 */
package featureflag

import app.analytics2.FlagProvider
import app.di.AddressFormConfig
import featureflags.BooleanFeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CachedFlagSource(
    private val featureFlagRepository: FlagProvider,
    addressFormConfig: AddressFormConfig
) : FlagSource {

    private var cachedValue: Boolean? = null

    init {
        // Warm the cache in the background.
        CoroutineScope(Dispatchers.IO).launch {
            fetch()
        }
    }

    override suspend fun fetch(): Boolean {
        // A null cache means no fetch has finished yet, so the repository is queried.
        cachedValue?.let { return it }
        return withContext(Dispatchers.IO) {
            val result = featureFlagRepository.getBoolean(BooleanFeatureFlag.GENERATE_PRODUCT_IMPRESSIONS)
            cachedValue = result
            result
        }
    }
}

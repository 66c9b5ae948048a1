package app.mobileconfig

import api.ApiResult
import app.action.ActionRequirement
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * addressFormConfig is a plain constructor parameter and is not kept as a property.
 */
class MobileConfigRepository(
    val mobileConfigService: MobileConfigApi,
    val flinkLogger: RemoteLogger,
    addressFormConfig: AddressFormConfig
) {
    /**
     * The update the backend asks for at this app version; a request runs on the IO dispatcher.
     */
    suspend fun fetchMobileConfig(osVersion: Int, locale: String): ApiResult<ActionRequirement> =
        withContext(Dispatchers.IO) { MobileConfigFetcher(this@MobileConfigRepository, osVersion, locale).fetch() }
}

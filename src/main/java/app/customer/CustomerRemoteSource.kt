/*
 * Turns CustomerApi calls into suspend functions that return ApiResult. The service, logger and
 * getLocale are public so the extension calls in the other files can build their requests the same
 * way.
 */
package app.customer

import api.ApiResult
import api.callApi
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cart.measurement.RemoteLogger
import app.rewards.CustomerProfileData
import session.id.SessionIdSource

/**
 * Of the session source, only getSessionId() is used, both here and in the extension calls.
 */
internal class CustomerRemoteSource(
    val service: CustomerApi,
    val flinkLogger: RemoteLogger,
    addressFormConfig: AddressFormConfig,
    val getLocale: SessionIdSource,
) {
    /**
     * Only this call switches to Dispatchers.IO. The extension calls run on whatever dispatcher
     * calls them.
     */
    suspend fun fetchCustomer(): ApiResult<CustomerProfileData> =
        withContext(Dispatchers.IO) {
            callApi(
                call = service.getCustomer(getLocale.getSessionId()),
                logger = flinkLogger,
                mapSuccess = { it.mapToCustomer() },
            )
        }
}

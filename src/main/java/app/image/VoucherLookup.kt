/*
 * Loads help-center data for a voucher id by calling the repository's addressesDelete with the
 * session id. A success is converted through toHelpCenter, and errors or exceptions become Failure
 * with their message.
 */
package app.image

import api.ApiResult
import app.helpcenter2.toHelpCenter
import app.network.api.VelvaLorRepository
import app.order.HelpCenterData
import session.id.SessionIdSource

class VoucherLookup(
    private val source: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {

    suspend fun load(voucherid: String): RequestResult<HelpCenterData> {
        val locale = getLocale.getSessionId()
        return when (val result = source.addressesDelete(locale, voucherid)) {
            is ApiResult.Error -> RequestResult.Failure(result.error.message)
            is ApiResult.Exception -> RequestResult.Failure(result.exception.message)
            is ApiResult.Success -> RequestResult.Success(result.value.toHelpCenter())
        }
    }
}

/*
 * Calls the repository's fetchAddressDetails with the session id and voucher id. It returns the
 * success value untyped, or the error or exception message as Failure.
 */
package app.image

import api.ApiResult
import app.network.api.VelvaLorRepository
import session.id.SessionIdSource

class VoucherRedeem(
    private val source: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {

    suspend fun redeem(voucherId: String): RequestResult<Any?> {
        val locale = getLocale.getSessionId()
        return when (val result = source.fetchAddressDetails(locale, voucherId)) {
            is ApiResult.Error -> RequestResult.Failure(result.error.message)
            is ApiResult.Exception -> RequestResult.Failure(result.exception.message)
            is ApiResult.Success -> RequestResult.Success(result.value)
        }
    }
}

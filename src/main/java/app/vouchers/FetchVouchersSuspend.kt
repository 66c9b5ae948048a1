/*
 * Fetches the voucher wallet for a store and zone, optionally scoped to a cart, and maps each DTO
 * to VoucherData inside an ApiResult. It follows the same steps as applyVoucherSuspend: execute,
 * status check, error-body parsing and exception logging. Unlike that path, it writes no shared
 * state and logs through Logger.shared.
 */
package app.vouchers

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import logging.Logger
import java.io.IOException

internal suspend fun fetchVouchersSuspend(
    repository: VoucherDependencies,
    storeId: String,
    zoneId: String,
    cartId: String?
): ApiResult<List<VoucherData>> {
    val call = repository.vouchersService.fetchWallet(locale = storeId, hubSlug = zoneId, cartId = cartId)
    return try {
        val response = call.execute()
        val raw = response.raw()
        if (raw.isSuccessful) {
            val statusCode = raw.code
            val body = response.body()
            if (body == null) {
                val url = call.request().url
                if (List::class == Unit::class) {
                    return ApiResult.Success(statusCode, Unit as List<VoucherData>)
                }
                // A success status with no body is logged, then thrown into the generic Exception
                // catch below, which logs the request failure.
                val error = IllegalStateException("${url} : Unexpected null response body")
                ApiErrorHandler.logUnexpectedError(repository.flinkLogger, url, error)
                throw error
            }
            // Keeps the response order; an empty vouchers list gives a Success holding an empty
            // list, not an error.
            val resultData = body.vouchers.map { dto -> dto.toVoucherData() }
            ApiResult.Success<List<VoucherData>>(statusCode, resultData)
        } else {
            val rawBody = response.errorBody()?.string()
            val parsed = ApiErrorHandler.parseErrorBody(call.request().url, rawBody, repository.flinkLogger)
            // If parseErrorBody returns null, the code stays null and the raw body text becomes
            // the message.
            val message = parsed?.message ?: rawBody
            ApiResult.Error(
                ErrorModel(
                    code = parsed?.code,
                    message = message
                )
            )
        }
    } catch (exception: IOException) {
        Logger.shared.log("Url: %s", call.request().url.toString())
        IoErrorHandler.logError(Logger.shared, "%s", arrayOf<Any>(exception), exception)
    } catch (exception: Exception) {
        Logger.shared.log("Url: %s", NetworkErrorLogger.logRequestFailure(call, "request(...)", repository.flinkLogger, exception, "request(...)").url.toString())
        ExceptionErrorHandler.logError(Logger.shared, "%s", arrayOf<Any>(exception), exception)
    }
}

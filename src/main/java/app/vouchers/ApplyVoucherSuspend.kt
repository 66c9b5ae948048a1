/*
 * Applies a voucher code to a cart and wraps the outcome in an ApiResult. The call runs
 * synchronously with execute(). A successful body is reduced to its free product SKUs, which are
 * also written into freeProductsStore. A failing status becomes an ApiResult.Error built from the
 * parsed error body. I/O exceptions and other exceptions each go to their own logging handler.
 */
package app.vouchers

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.api.vouchers.VoucherApplyRequestDto
import logging.Logger
import java.io.IOException

internal suspend fun applyVoucherSuspend(
    repository: VoucherDependencies,
    storeId: String,
    zoneId: String,
    voucherCode: String,
    cartId: String
): ApiResult<VoucherApplyResult> {
    // The call is built outside the try so both catch blocks can still read its request URL;
    // storeId is passed as the locale and zoneId as the hub slug.
    val call = repository.vouchersService.applyVoucher(
        locale = storeId,
        hubSlug = zoneId,
        voucherRequestDto = VoucherApplyRequestDto(voucherCode = voucherCode, cartId = cartId)
    )
    return try {
        val response = call.execute()
        val raw = response.raw()
        if (raw.isSuccessful) {
            val statusCode = raw.code
            val body = response.body()
            if (body == null) {
                val url = call.request().url
                if (VoucherApplyResult::class == Unit::class) {
                    return ApiResult.Success(statusCode, Unit as VoucherApplyResult)
                }
                // This is logged here and then caught by the generic Exception handler below,
                // because IllegalStateException is not an IOException.
                val error = IllegalStateException("${url} : Unexpected null response body")
                ApiErrorHandler.logUnexpectedError(repository.flinkLogger, url, error)
                throw error
            }
            val resultData = VoucherApplyResult(
                freeProducts = body.freeProducts ?: emptyList()
            )
            // A missing freeProducts list has already become an empty list above, so the store is
            // never set to null.
            repository.freeProductsStore.skus = resultData.freeProducts
            ApiResult.Success<VoucherApplyResult>(statusCode, resultData)
        } else {
            val rawBody = response.errorBody()?.string()
            val parsed = ApiErrorHandler.parseErrorBody(call.request().url, rawBody, repository.flinkLogger)
            // Falls back to the raw error text when parsing returns null or the parsed model has
            // no message.
            val message = parsed?.message ?: rawBody
            ApiResult.Error(
                ErrorModel(
                    code = parsed?.code,
                    message = message
                )
            )
        }
    } catch (exception: IOException) {
        Logger.log("Url: %s", call.request().url.toString())
        IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(exception), exception)
    } catch (exception: Exception) {
        Logger.log("Url: %s", NetworkErrorLogger.logRequestFailure(call, "request(...)", repository.flinkLogger, exception, "request(...)").url.toString())
        ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(exception), exception)
    }
}

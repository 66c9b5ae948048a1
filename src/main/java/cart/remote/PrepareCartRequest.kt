/*
 * Executes a single prepare-cart request and converts its outcome into an ApiResult of
 * VoucherDetails through PreparedCartMapper. A failed response is first offered to the
 * repository's parseError, and any result it gives becomes the error directly. Otherwise the
 * generic parser builds the ErrorModel. Exceptions fall to the catch branches, whose handlers
 * supply the returned value.
 */
package cart.remote

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.mapper.PreparedCartMapper
import app.cart.measurement.RemoteLogger
import app.cart3.VoucherDetails
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartResponseDto
import logging.Logger
import retrofit2.Call
import java.io.IOException

internal class PrepareCartRequest(
    private val call: Call<PrepareCartResponseDto>,
    private val errorReporter: RemoteLogger,
    private val errorFallback: RemoteCartRepository,
) {
    suspend fun fetch(): ApiResult<VoucherDetails> {
        return try {
            // A Retrofit Call runs only once, so calling fetch again on this instance throws into
            // the generic catch.
            val response = call.execute()

            val body: PrepareCartResponseDto? = response.body()
            if (response.raw().isSuccessful) {
                if (body == null) {
                    // A successful response without a body is reported and treated as a failure
                    val url = call.request().url
                    val e = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(errorReporter, url, e)
                    // This exception ends in the Exception branch below, which yields the result.
                    throw e
                }
                ApiResult.Success(
                    value = PreparedCartMapper.toPreparedCart(dto = body as PrepareCartResponseDto),
                    code = response.raw().code,
                )
            } else {
                // string() consumes the body, so the text is read once here and shared by both
                // parsers below.
                val errorBody = response.errorBody()?.string()
                // The return inside let leaves fetch at once, so the generic parser is skipped
                // whenever parseError gives a non-null error.
                errorFallback.parseError(errorBody)?.let { return ApiResult.Error(it) }
                val errorDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, errorReporter)
                // Parsed code and message are used when present; otherwise the raw error text
                // becomes the message.
                ApiResult.Error(error = ErrorModel(code = errorDto?.code, message = errorDto?.message ?: errorBody))
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf(e), e)
        } catch (e: Exception) {
            Logger.log("Url: %s", NetworkErrorLogger.logRequestFailure(call, "fetch(...)", errorReporter, e, "fetch(...)").url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf(e), e)
        }
    }
}

/*
 * Executes a Retrofit call for wallet payment methods synchronously and maps the outcome to an
 * ApiResult holding a domain list. A 2xx body is converted with toWalletPaymentMethods. A non-2xx
 * response becomes Error from the parsed error body. Exceptions go to IoErrorHandler or
 * ExceptionErrorHandler through the Logger object. The flow matches UnitCall apart from the body
 * mapping and the logging target.
 */
package apicall

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import app.voucher.model.WalletPaymentMethod
import com.melvotec.consumer.library.payments.model.WalletPaymentMethodsResponseDto
import logging.Logger
import welrario.toWalletPaymentMethods
import retrofit2.Call
import java.io.IOException

internal class WalletPaymentMethodsCall(
    private val call: Call<WalletPaymentMethodsResponseDto>,
    private val logger: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<List<WalletPaymentMethod>> {
        try {
            // The Call may be executed only once, so one instance serves a single invoke.
            val response = call.execute()
            val rawResponse = response.raw()
            return if (rawResponse.isSuccessful) {
                val code = rawResponse.code
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // A missing body is only acceptable when the expected result type is Unit
                    val isUnit = List::class == Unit::class
                    if (isUnit) {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.Success(code, Unit as List<WalletPaymentMethod>)
                    } else {
                        val e = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, e)
                        throw e
                    }
                } else {
                    // Mapping runs inside the try, so an exception from toWalletPaymentMethods is
                    // also turned into an error result by the generic catch.
                    val mapped =
                        body
                            .toWalletPaymentMethods()
                    ApiResult.Success(code, mapped)
                }
            } else {
                // The message falls back to the raw error text when the parsed DTO or its message
                // is null.
                val errorBody = response.errorBody()?.string()
                val errorDto =
                    ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                ApiResult.Error(
                    ErrorModel(
                        code = errorDto?.code,
                        message = errorDto?.message ?: errorBody,
                    ),
                )
            }
        } catch (ex: IOException) {
            val request = call.request()
            Logger.log("Url: %s", request.url.toString())
            return IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(ex), ex)
        } catch (ex: Exception) {
            // Any non-IO failure, including one thrown above for a null body, is logged with its
            // request url and converted by ExceptionErrorHandler.
            val errorUrl = NetworkErrorLogger.logRequestFailure(
                call,
                "request(...)",
                logger,
                ex,
                "request(...)",
            ).url.toString()
            Logger.log("Url: %s", errorUrl)
            return ExceptionErrorHandler.logError(
                Logger,
                "%s",
                arrayOf<Any?>(ex),
                ex,
            )
        }
    }
}

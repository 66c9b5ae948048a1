/*
 * Executes a single cart request and converts its outcome into an ApiResult of RemoteCart. A 2xx
 * response with a body goes through CartMapper and is paired with the HTTP code. Other statuses
 * become an ErrorModel built from the parsed error body. Exceptions fall to the catch branches,
 * whose handlers supply the returned value.
 */
package cart.remote

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.mapper.CartMapper
import app.cart.measurement.RemoteLogger
import app.cart3.RemoteCart
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.cart.impl.dto.CartDto
import logging.Logger
import retrofit2.Call
import java.io.IOException

internal class FetchCartRequest(
    private val call: Call<CartDto>,
    private val errorReporter: RemoteLogger,
) {

    suspend fun fetch(): ApiResult<RemoteCart> {
        return try {

            // A Retrofit Call can run only once, so each instance serves one fetch; calling fetch
            // again throws into the generic catch.
            val response = call.execute()

            val body: CartDto? = response.body()
            if (response.raw().isSuccessful) {
                if (body == null) {
                    // A successful response without a body is reported and treated as a failure
                    val url = call.request().url
                    val e = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(errorReporter, url, e)
                    // This exception is caught by the Exception branch below, which then produces
                    // the returned result.
                    throw e
                }
                ApiResult.Success(value = CartMapper.toCart(dto = body as CartDto), code = response.raw().code)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, errorReporter)
                // When parsing yields no message, the raw error text becomes the message; if there
                // is no error body at all, both are null.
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

/*
 * Executes a single simplified-cart request and converts its outcome into an ApiResult of
 * SimplifiedCart. A 2xx body is converted through its toSimplifiedCart extension and paired with
 * the HTTP code. Other statuses become an ErrorModel from the parsed error body. Exceptions fall
 * to the catch branches, whose handlers supply the returned value.
 */
package cart.remote

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.cart3.SimplifiedCart
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedCartDto
import logging.Logger
import retrofit2.Call
import java.io.IOException

internal class SimplifiedCartRequest(
    private val call: Call<SimplifiedCartDto>,
    private val errorReporter: RemoteLogger,
) {

    suspend fun fetch(): ApiResult<SimplifiedCart> {
        return try {

            // A Retrofit Call runs only once, so this instance serves a single fetch.
            val response = call.execute()

            val body: SimplifiedCartDto? = response.body()
            if (response.raw().isSuccessful) {
                if (body == null) {
                    // A successful response without a body is reported and treated as a failure
                    val url = call.request().url
                    val e = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(errorReporter, url, e)
                    throw e
                }
                // body is smart-cast to non-null here because the null case has already thrown
                // above.
                ApiResult.Success(value = body.toSimplifiedCart(), code = response.raw().code)
            } else {
                val errorBody = response.errorBody()?.string()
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

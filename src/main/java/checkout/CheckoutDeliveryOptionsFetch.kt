/*
 * Runs one checkout delivery-options request on the calling thread and turns every outcome into an
 * ApiResult. A 2xx body is mapped to the domain model, a non-2xx response becomes ApiResult.Error
 * built from its error body, and thrown exceptions are logged and returned through the IO or the
 * generic exception handler. A Retrofit Call runs only once, so each instance serves a single
 * invoke.
 */
package checkout

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import logging.Logger
import app.network.error.ApiErrorHandler
import app.order.model.CheckoutDeliveryOptionsV2
import delivery.toCheckoutDeliveryOptions
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.CheckoutDeliveryOptionsV2Dto
import retrofit2.Call
import java.io.IOException

class CheckoutDeliveryOptionsFetch(
    private val call: Call<CheckoutDeliveryOptionsV2Dto>,
    private val errorContext: RemoteLogger
) {
    suspend operator fun invoke(): ApiResult<CheckoutDeliveryOptionsV2> {
        try {
            // execute() blocks until the response arrives. A second invoke on the same instance
            // makes Retrofit throw IllegalStateException, which the generic catch below turns into
            // a result.
            val response = call.execute()
            val httpResponse = response.raw()

            return if (httpResponse.isSuccessful) {
                val code = httpResponse.code
                val bodyDto = response.body()

                if (bodyDto != null) {
                    val domainModel = bodyDto.toCheckoutDeliveryOptions()
                    ApiResult.Success(code, domainModel)
                } else {
                    val url = call.request().url
                    // A missing body is only acceptable for a Unit result
                    if (CheckoutDeliveryOptionsV2::class != Unit::class) {
                        // Reached when a 2xx response has no body, for example a 204. The
                        // exception is logged with the URL and thrown, and because it is not an
                        // IOException, the generic catch logs it again and returns its result.
                        val e =
                            IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(errorContext, url, e)
                        throw e
                    }
                    ApiResult.Success(code, Unit as CheckoutDeliveryOptionsV2)
                }
            } else {
                // string() consumes the error body, so it is read only once here, and the same
                // text feeds both the parsing and the message fallback.
                val errorBodyString = response.errorBody()?.string()
                val errorBody =
                    ApiErrorHandler.parseErrorBody(
                        call.request().url,
                        errorBodyString,
                        errorContext
                    )
                // The code comes only from the parsed body. If parsing gives null, the code is
                // null and the raw error text becomes the message.
                ApiResult.Error(
                    ErrorModel(code = errorBody?.code, errorMessage = errorBody?.message ?: errorBodyString)
                )
            }
        } catch (e: IOException) {
            val logger = Logger.AppLog
            logger.debug("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // This catches everything except I/O failures, including the null-body exception
            // above. The value returned by the logger supplies the URL for the debug line.
            val apiCall = NetworkErrorLogger.logRequestFailure(
                call = call,
                requestName = "request(...)",
                errorContext = errorContext,
                exception = e,
                errorTag = "request(...)",
            )
            val logger = Logger.AppLog
            logger.debug("Url: %s", apiCall.url.toString())
            return ExceptionErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        }
    }
}

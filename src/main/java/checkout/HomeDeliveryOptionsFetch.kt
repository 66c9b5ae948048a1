/*
 * Executes one home delivery-options Call and maps the result into
 * ApiResult<HomeDeliveryOptionsV2>. Success bodies go through toHomeDeliveryOptions, HTTP errors
 * are turned into an ErrorModel, and exceptions are split into I/O failures and everything else,
 * each logged with the request URL. The wrapped Call can be executed once, so invoke is meant to
 * run once per instance.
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
import app.order.model.HomeDeliveryOptionsV2
import delivery.toHomeDeliveryOptions
import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.HomeDeliveryOptionsV2Dto
import retrofit2.Call
import java.io.IOException

class HomeDeliveryOptionsFetch(
    private val call: Call<HomeDeliveryOptionsV2Dto>,
    private val errorContext: RemoteLogger
) {
    suspend operator fun invoke(): ApiResult<HomeDeliveryOptionsV2> {
        try {
            // The request runs synchronously on the current thread, and any network failure here
            // is raised as an IOException and handled by the first catch.
            val response = call.execute()
            val httpResponse = response.raw()

            return if (httpResponse.isSuccessful) {
                val code = httpResponse.code
                val bodyDto = response.body()

                if (bodyDto != null) {
                    val domainModel = bodyDto.toHomeDeliveryOptions()
                    ApiResult.Success(code, domainModel)
                } else {
                    val url = call.request().url
                    // A missing body is only acceptable for a Unit result
                    if (HomeDeliveryOptionsV2::class != Unit::class) {
                        // A successful status with a null body ends here. The error is logged,
                        // then thrown and caught by the generic catch below, so the caller gets
                        // that handler's result instead of an exception.
                        val e =
                            IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(errorContext, url, e)
                        throw e
                    }
                    ApiResult.Success(code, Unit as HomeDeliveryOptionsV2)
                }
            } else {
                // The error body stream can be read only once, so its text is kept in a local for
                // both parsing and the fallback message.
                val errorBodyString = response.errorBody()?.string()
                val errorBody =
                    ApiErrorHandler.parseErrorBody(
                        call.request().url,
                        errorBodyString,
                        errorContext
                    )
                // When the parsed body has no message, the unparsed text is used. For example, an
                // unreadable body "oops" yields ErrorModel(code = null, errorMessage = "oops") if
                // parsing returns null.
                ApiResult.Error(
                    ErrorModel(code = errorBody?.code, errorMessage = errorBody?.message ?: errorBodyString)
                )
            }
        } catch (e: IOException) {
            // Only transport failures reach this branch; HTTP error statuses were already handled
            // above without throwing.
            val logger = Logger.AppLog
            logger.debug("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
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

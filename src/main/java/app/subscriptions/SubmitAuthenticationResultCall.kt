/*
 * Submits a payment-details token as the authentication result for one hub and locale and maps the
 * reply into an ApiResult<Unit>. invoke wraps the token in a request body, then builds a new Call
 * from the repository's service and executes it. It returns Success with the status code for a 2xx
 * reply and Error from the parsed error body otherwise. When an exception is thrown, the handler's
 * value becomes the result.
 */
package app.subscriptions

import logging.Logger
import api.ErrorModel
import api.ApiResult
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.retrofit.ErrorModelDto
import com.melvotec.consumer.library.subscriptions.PaymentDetailsRequest
import java.io.IOException

internal class SubmitAuthenticationResultCall(
    private val paymentDetailToken: String,
    private val repository: SubscriptionRepository,
    private val hubSlug: String,
    private val locale: String,
) {
    suspend operator fun invoke(): ApiResult<Unit> {
        // The token goes into the request body unchanged, and nothing here checks whether it is
        // empty.
        val body = PaymentDetailsRequest(paymentDetailToken)

        val call = repository.service.submitAuthenticationResult(
            hubSlug = hubSlug,
            locale = locale,
            paymentDetailsRequest = body,
        )

        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            val rawResponse = response.raw()
            // isSuccessful is OkHttp's test for a status in 200..299, so a 204 with no body still
            // reaches Success.
            if (rawResponse.isSuccessful) {
                val code = rawResponse.code
                if (response.body() == null) {
                    val url = call.request().url
                    // A missing body is only accepted when the expected body type is Unit.
                    if (Unit::class != Unit::class) {
                        val exception = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, exception)
                        throw exception
                    }
                    return ApiResult.Success(code, Unit)
                }
                return ApiResult.Success(code, Unit)
            }
            val errorBody = response.errorBody()?.string()
            val errorModel: ErrorModelDto? = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
            ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        } catch (ioException: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(ioException), ioException)
        } catch (exception: Exception) {
            val url = NetworkErrorLogger.logRequestFailure(
                call,
                "request(...)",
                logger,
                exception,
                "request(...)",
            ).url.toString()
            Logger.log("Url: %s", url)
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(exception), exception)
        }
    }

}

/*
 * Sends one subscribe request for a plan, price, payment method and address, and turns the HTTP
 * outcome into an ApiResult. The repository supplies the API service and remote logger, and runs
 * this object as the withContext block on the IO dispatcher. A success yields the body's threeDS
 * value. A 409 with a readable body yields an error coded "409". Other failures go through the
 * shared error-body parser, and thrown exceptions go to the IO or generic exception handlers.
 */
package app.subscriptions

import logging.Logger
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.subscriptions.SubscribeRequest
import com.melvotec.consumer.library.subscriptions.SubscriptionAddressDto
import com.melvotec.consumer.library.subscriptions.SubscriptionErrorDto
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class SubscribeFlow(
    val planId: String,
    val priceId: String,
    val paymentMethodId: String,
    val address: SubscriptionAddressData,
    val couponCode: String?,
    val autoRenew: kotlin.Boolean,
    val repository: SubscriptionRepository,
    val subscriptionId: String,
    val orderId: String,
) : suspend (CoroutineScope) -> ApiResult<String> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<String> {
        val baseRequest = SubscriptionAddressDto(
            address.city,
            address.houseNumber,
            address.postalCode,
            address.street,
            address.countryCode,
        )
        val request = SubscribeRequest(
            planId,
            priceId,
            paymentMethodId,
            baseRequest,
            couponCode,
            autoRenew,
        )
        val call = repository.service.subscribe(subscriptionId, orderId, request)
        val logger = repository.flinkLogger
        try {
            // execute() blocks the calling thread until the response arrives, which is why the
            // repository switches to Dispatchers.IO before running this.
            val response = call.execute()
            val code = response.raw().code
            return if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val error = IllegalStateException("${call.request().url} : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, call.request().url, error)
                    // This throw sits inside the try, so the generic Exception catch below logs it
                    // and returns that handler's error result instead of letting it escape.
                    throw error
                }
                ApiResult.Success(code, body.threeDS)
            } else {
                // A response body can be read only once, so it is kept as a string for both the
                // 409 attempt and the generic parse.
                val errorBody = response.errorBody()?.string()
                var errorModel: ErrorModel? = null
                // A conflict carries a subscription-specific error body; if it cannot be read,
                // the generic error parsing below is used instead.
                try {
                    // Example: a 409 with a JSON body gives ErrorModel(code "409", message = its
                    // error field), even when that field is null. Any parse exception leaves
                    // errorModel null, and control falls through to the generic parsing.
                    if (code == 409 && errorBody != null && errorBody.isNotEmpty()) {
                        val errorDto = Moshi.Builder()
                            .build()
                            .adapter(SubscriptionErrorDto::class.java)
                            .fromJson(errorBody)
                        val message = errorDto?.error
                        errorModel = ErrorModel(
                            code = "409",
                            message = message,
                        )
                    }
                } catch (ignored: Exception) {}
                if (errorModel != null) {
                    return ApiResult.Error(errorModel)
                }
                val errorDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                // If the parser returns no message, the raw error text itself becomes the message.
                val msg = errorDto?.message ?: errorBody
                val fallbackErrorModel = ErrorModel(
                    code = errorDto?.code,
                    message = msg,
                )
                ApiResult.Error(fallbackErrorModel)
            }
        } catch (e: IOException) {
            // IOException has to be caught before Exception because it is a subclass and would
            // otherwise take the generic path.
            Logger.log("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            val failedRequest = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)")
            Logger.log("Url: %s", failedRequest.url.toString())
            return ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        }
    }
}

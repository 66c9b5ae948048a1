/*
 * Sends a cancel request for one subscription under a contract, with an empty
 * CancelSubscriptionRequest body, and turns the outcome into an ApiResult<Unit>. The Retrofit call
 * is taken from the repository's service and executed, and the result is handled in one of three
 * ways: a 2xx response becomes Success carrying only the status code, a non-2xx response becomes
 * Error built from the error body, and a thrown exception is passed to IoErrorHandler or
 * ExceptionErrorHandler.
 */
package app.subscriptions

import api.ApiResult
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.subscriptions.CancelSubscriptionRequest
import java.io.IOException
import logging.Logger

internal suspend fun cancelSubscriptionCall(parent: SubscriptionRepository, subscriptionId: String, contractId: String): ApiResult<Unit> {
    val call = parent.service.cancelSubscription(subscriptionId, contractId, CancelSubscriptionRequest())
    val logger = parent.flinkLogger
    try {
        // execute() blocks the current thread until the response arrives, and nothing in this
        // function moves that work to another dispatcher.
        val response = call.execute()
        val httpResponse = response.raw()
        if (httpResponse.isSuccessful) {
            val code = httpResponse.code
            val body = response.body()
            if (body == null) {
                val url = call.request().url
                // A missing body is only accepted when no payload is expected
                if (Unit::class != Unit::class) {
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, error)
                    throw error
                }
                return ApiResult.Success(code, Unit)
            }
            return ApiResult.Success(code, Unit)
        }
        val errorBody = response.errorBody()?.string()
        val dto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
        // When parsing yields no DTO or no message, the raw error text is used, so a plain "Bad
        // Gateway" body still reaches the caller as the message.
        val message = dto?.message ?: errorBody
        val error = api.ErrorModel(code = dto?.code, message = message)
        return ApiResult.Error(error)
    } catch (e: IOException) {
        Logger.log("Url: %s", call.request().url.toString())
        return IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    } catch (e: Exception) {
        Logger.log("Url: %s", NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)").url.toString())
        return ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    }
}

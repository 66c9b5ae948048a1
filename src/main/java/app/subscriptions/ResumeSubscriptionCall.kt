/*
 * Issues the service's deleteSubscription request for a subscription and contract and reports the
 * outcome as an ApiResult<Unit>. Only the HTTP status matters on success. The body is ignored, and
 * the status code is returned inside Success. Error bodies are parsed into an ErrorModel, and
 * exceptions are logged to the global Logger before being converted by the handler objects.
 */
package app.subscriptions

import api.ApiResult
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import java.io.IOException
import logging.Logger

internal suspend fun resumeSubscriptionCall(parent: SubscriptionRepository, subscriptionId: String, contractId: String): ApiResult<Unit> {
    val call = parent.service.deleteSubscription(subscriptionId, contractId)
    val logger = parent.flinkLogger
    try {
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
            // Any body present is discarded, and the result carries only the status code, for
            // example Success(200, Unit).
            return ApiResult.Success(code, Unit)
        }
        val errorBody = response.errorBody()?.string()
        val dto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
        // The raw error text is the fallback whenever the parsed DTO or its message is missing.
        val message = dto?.message ?: errorBody
        val error = api.ErrorModel(code = dto?.code, message = message)
        return ApiResult.Error(error)
    } catch (e: IOException) {
        // Only the request URL is logged here, and IoErrorHandler builds the returned result from
        // the exception itself.
        Logger.log("Url: %s", call.request().url.toString())
        return IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    } catch (e: Exception) {
        Logger.log("Url: %s", NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)").url.toString())
        return ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    }
}

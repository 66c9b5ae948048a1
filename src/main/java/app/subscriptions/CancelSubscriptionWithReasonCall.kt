/*
 * Cancels one subscription under a contract and sends the user's chosen reason and free-text
 * feedback in the request body. The result is an ApiResult<Unit>. Execution, 2xx and non-2xx
 * handling, and exception routing to IoErrorHandler or ExceptionErrorHandler follow the same steps
 * as the plain cancel call, and only the request payload differs.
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

internal suspend fun cancelSubscriptionWithReasonCall(parent: SubscriptionRepository, subscriptionId: String, contractId: String, reasonId: String?, feedback: String?): ApiResult<Unit> {
    // Both reasonId and feedback may be null, and they are forwarded unchanged as reasonId and
    // reasonDetails.
    val call = parent.service.cancelSubscription(subscriptionId, contractId, CancelSubscriptionRequest(reasonId = reasonId, reasonDetails = feedback))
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
            // The payload is never read on success, so the caller receives only the status code,
            // for example Success(204, Unit).
            return ApiResult.Success(code, Unit)
        }
        val errorBody = response.errorBody()?.string()
        val dto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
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

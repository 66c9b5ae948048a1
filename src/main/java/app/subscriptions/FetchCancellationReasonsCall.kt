/*
 * Fetches the list of cancellation reasons for a subscription and contract and returns it as an
 * ApiResult<CancellationReasonsResult>. On a 2xx response with a body, conversion is handed to
 * SubscriptionMappers. Non-2xx responses are turned into an error model. I/O and other exceptions
 * are logged and converted into results by the two handler objects.
 */
package app.subscriptions

import api.ApiResult
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import java.io.IOException
import logging.Logger

internal suspend fun fetchCancellationReasonsCall(parent: SubscriptionRepository, subscriptionId: String, contractId: String): ApiResult<CancellationReasonsResult> {
    val call = parent.service.getCancellationReasons(subscriptionId, contractId)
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
                if (CancellationReasonsResult::class != Unit::class) {
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, error)
                    // The generic catch below catches this exception. A successful response with
                    // no body therefore ends in ExceptionErrorHandler.logError rather than
                    // escaping the function.
                    throw error
                }
                return ApiResult.Success(code, Unit as CancellationReasonsResult)
            }
            // The whole response DTO goes to the shared mapper, so any change to how reasons are
            // shaped belongs there and not in this function.
            return ApiResult.Success(code, SubscriptionMappers.mapCancellationReasons(body))
        }
        val errorBody = response.errorBody()?.string()
        val dto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
        // Example: an error body {"code":"X1","message":"expired"} that parses successfully gives
        // ErrorModel("X1", "expired"). An unparseable body gives a null code with the raw text as
        // the message.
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

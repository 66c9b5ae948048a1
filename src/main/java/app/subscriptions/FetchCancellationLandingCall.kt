/*
 * Fetches the cancellation landing content for a subscription and contract, then flattens the
 * response's content object into a CancellationContentResult. On a 2xx response the DTO fields are
 * copied across. A non-2xx response becomes an ApiResult.Error built from the parsed error body.
 * Thrown exceptions, including the one raised for a missing body, are converted by the catch
 * blocks instead of propagating to the caller.
 */
package app.subscriptions

import api.ApiResult
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import java.io.IOException
import logging.Logger

internal suspend fun fetchCancellationLandingCall(parent: SubscriptionRepository, subscriptionId: String, contractId: String): ApiResult<CancellationContentResult> {
    val call = parent.service.getCancellationContent(subscriptionId, contractId)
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
                if (CancellationContentResult::class != Unit::class) {
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, error)
                    // This throw happens inside the try, so the catch (e: Exception) below catches
                    // it. A 200 response with no body is therefore logged twice and returned as
                    // ExceptionErrorHandler's result instead of crashing the caller.
                    throw error
                }
                return ApiResult.Success(code, Unit as CancellationContentResult)
            }
            // content itself may be null. In that case title, subtitle, keepCta and continueCta
            // are all null rather than causing a failure.
            val dto = body.content
            return ApiResult.Success(code, CancellationContentResult(title = dto?.title, subtitle = dto?.subtitle, keepCta = dto?.keepCta, continueCta = dto?.continueCta))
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
        // The URL that gets logged comes from the object that logRequestFailure returns, not
        // directly from call.request().
        Logger.log("Url: %s", NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)").url.toString())
        return ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
    }
}

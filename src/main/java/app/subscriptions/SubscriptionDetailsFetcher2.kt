/*
 * Fetches the extended details of one subscription for a locale string and maps them to
 * SubscriptionDetailsExtendedResult. It makes a blocking call and fails on a null success body.
 * Error bodies go through the shared parser, with the raw text as the fallback message. IO and
 * generic exceptions are handled separately.
 */
package app.subscriptions

import logging.Logger
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionDetailsFetcher2(
    private val repository: SubscriptionRepository,
    private val subscriptionId: String,
    private val localeString: String,
) : suspend (CoroutineScope) -> ApiResult<SubscriptionDetailsExtendedResult> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<SubscriptionDetailsExtendedResult> {
        // The call is only built here; nothing is sent until execute() runs below.
        val call = repository.service.getSubscriptionDetailsExtended(subscriptionId, localeString)
        val logger = repository.flinkLogger
        try {
            val response = call.execute()
            val httpResponse = response.raw()
            return if (httpResponse.isSuccessful) {
                val code = httpResponse.code
                val body = response.body()
                if (body == null) {
                    val error = IllegalStateException("${call.request().url} : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, call.request().url, error)
                    // Thrown inside the try, so it is caught and logged by the generic Exception
                    // handler rather than propagating.
                    throw error
                }
                // The mapping turns null benefits into an empty list and wraps the nested prices,
                // as set out in SubscriptionMappers.
                val result = SubscriptionMappers.mapSubscriptionDetails(body)
                ApiResult.Success(code, result)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                // Example: a body the parser cannot read yields an error with code null and the
                // raw body text as its message.
                val msg = errorDto?.message ?: errorBody
                val errorModel = ErrorModel(code = errorDto?.code, message = msg)
                ApiResult.Error(errorModel)
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            return IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)")
            Logger.log("Url: %s", request.url.toString())
            return ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
        }
    }
}

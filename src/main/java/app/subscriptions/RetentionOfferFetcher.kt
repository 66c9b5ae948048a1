/*
 * Fetches the retention offer for a user's subscription and wraps it in an ApiResult. The success
 * body goes through SubscriptionMappers.mapRetentionOffer, and an unsuccessful status becomes an
 * ApiResult.Error whose message prefers the parsed error message. Thrown exceptions are logged,
 * and the helper's return value becomes the result.
 */
package app.subscriptions

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import logging.Logger
import java.io.IOException

internal class RetentionOfferFetcher(
    private val repository: SubscriptionRepository,
    private val subscriptionId: String,
    private val userId: String,
) {
    suspend fun fetch(): ApiResult<RetentionOfferResult> {
        val call = repository.service.getRetentionOffer(subscriptionId, userId)
        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            val raw = response.raw()
            // isSuccessful covers status codes 200 through 299, and that code is carried into
            // ApiResult.Success.
            if (raw.isSuccessful) {
                val code = raw.code
                // A null body on success is logged as unexpected and then rethrown into the
                // Exception branch below.
                val body = response.body() ?: run {
                    val url = call.request().url
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, ex)
                    throw ex
                }
                ApiResult.Success(code, SubscriptionMappers.mapRetentionOffer(body))
            } else {
                val errorBody = response.errorBody()?.string()
                val parsed = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                ApiResult.Error(
                    ErrorModel(
                        code = parsed?.code,
                        message = parsed?.message ?: errorBody,
                    )
                )
            }
        } catch (e: IOException) {
            // The url is read from the call's own request, which is available even when no
            // response was received.
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf(e), e)
        } catch (e: Exception) {
            val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)").url
            Logger.log("Url: %s", url.toString())
            ExceptionErrorHandler.logError(
                Logger,
                "%s",
                arrayOf(e),
                e
            )
        }
    }
}

/*
 * Fetches a user's registration status for one subscription and returns it as an ApiResult. It
 * follows the same flow as the other fetchers here: a success body is converted with
 * toRegistrationStatus, and a non-success status yields an ApiResult.Error. Exceptions are logged,
 * and the logging helper's return value is returned.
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

internal class RegistrationStatusFetcher(
    private val repository: SubscriptionRepository,
    private val subscriptionId: String,
    private val userId: String,
) {
    suspend fun fetch(): ApiResult<RegistrationStatus> {
        val call = repository.service.getRegistrationStatus(subscriptionId, userId)
        val logger = repository.flinkLogger
        return try {
            // The request runs synchronously, so the calling thread waits here until a response
            // arrives or an exception is thrown.
            val response = call.execute()
            val raw = response.raw()
            if (raw.isSuccessful) {
                val code = raw.code
                val body = response.body() ?: run {
                    val url = call.request().url
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, ex)
                    throw ex
                }
                ApiResult.Success(code, body.toRegistrationStatus())
            } else {
                // The error body is read once into a string so it can be parsed and also reused as
                // the fallback message.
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
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf(e), e)
        } catch (e: Exception) {
            // Logs the failure and then logs the url it returns. A null-body IllegalStateException
            // from above also lands here.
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

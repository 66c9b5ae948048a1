/*
 * Fetches the subscription plans available to a user and maps each one through
 * SubscriptionMappers.mapSubscriptionPlan into a list inside an ApiResult. The call passes true as
 * the third argument to getPlans. Non-success responses become an ApiResult.Error, and exceptions
 * are logged with the logging helper's return value as the result.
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

internal class SubscriptionPlansFetcher(
    private val repository: SubscriptionRepository,
    private val subscriptionId: String,
    private val userId: String,
) {
    suspend fun fetch(): ApiResult<List<SubscriptionPlanWrapper>> {
        val call = repository.service.getPlans(subscriptionId, userId, true)
        val logger = repository.flinkLogger
        return try {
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
                // Each plan is mapped in order, so an empty body list gives a Success with an
                // empty list rather than an error.
                ApiResult.Success(code, body.map(SubscriptionMappers::mapSubscriptionPlan))
            } else {
                // errorBody may be null, in which case both the parsing input and the fallback
                // message are null.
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
            // Generic failures, including the null-body exception above, are logged with the
            // request url.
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

/*
 * Fetches a user's eligibility status for one subscription and turns the HTTP outcome into an
 * ApiResult. A success response with a body becomes an EligibilityResult, and a non-success
 * response becomes an ApiResult.Error built from the parsed error body. Any thrown exception is
 * logged, and the logging helper's return value becomes the result.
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

internal class EligibilityStatusFetcher(
    private val repository: SubscriptionRepository,
    private val subscriptionId: String,
    private val userId: String,
) {
    suspend fun fetch(): ApiResult<EligibilityResult> {
        val call = repository.service.getEligibilityStatus(subscriptionId, userId)
        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            val raw = response.raw()
            if (raw.isSuccessful) {
                val code = raw.code
                // A success status without a body is logged and then thrown. The throw is caught
                // by the Exception branch below, so it is logged a second time there.
                val body = response.body() ?: run {
                    val url = call.request().url
                    val ex = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, ex)
                    throw ex
                }
                // A missing minimum order value stays null, while a missing trialWeeks becomes 0.
                ApiResult.Success(
                    code, EligibilityResult(
                        isEligible = body.eligible,
                        minimumOrderValue = body.minimumOrderValue?.let {
                            SubscriptionPriceWrapper(
                                centAmount = it.centAmount,
                                currency = it.currency,
                            )
                        },
                        trialWeeks = body.trialWeeks ?: 0,
                    ),
                )
            } else {
                val errorBody = response.errorBody()?.string()
                val parsed = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                // If parsing yields null, code is null and message falls back to the raw error
                // text.
                ApiResult.Error(
                    ErrorModel(
                        code = parsed?.code,
                        message = parsed?.message ?: errorBody,
                    )
                )
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            // IOException must be caught before the general Exception branch, which would
            // otherwise take it.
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

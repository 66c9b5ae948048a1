/*
 * Fetches a subscription's details for a user and maps them into a SubscriptionDetailsResult
 * inside an ApiResult. On success, the status and dates are copied across, and the price and total
 * savings are each wrapped in a SubscriptionPriceWrapper. A non-success status yields an
 * ApiResult.Error from the parsed error body, and exceptions are logged with the logging helper's
 * return value as the result.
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

internal class SubscriptionDetailsFetcher(
    private val repository: SubscriptionRepository,
    private val subscriptionId: String,
    private val userId: String,
) {
    suspend fun fetch(): ApiResult<SubscriptionDetailsResult> {
        val call = repository.service.getSubscriptionDetails(subscriptionId, userId)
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
                // The three dates are passed through as received: expiresAt goes to expireDate,
                // renewsAt to renewalDate, and canceledAt to cancellationDate.
                ApiResult.Success(
                    code, SubscriptionDetailsResult(
                        status = body.status,
                        expireDate = body.expiresAt,
                        renewalDate = body.renewsAt,
                        cancellationDate = body.canceledAt,
                        price = body.plan?.price?.let {
                            // price is null when either plan or its price is missing; otherwise
                            // only centAmount and currency are kept.
                            SubscriptionPriceWrapper(
                                centAmount = it.centAmount,
                                currency = it.currency,
                            )
                        },
                        totalSaving = body.savings?.total?.let {
                            // totalSaving follows the same rule and is null if savings or
                            // savings.total is absent.
                            SubscriptionPriceWrapper(
                                centAmount = it.centAmount,
                                currency = it.currency,
                            )
                        },
                    )
                )
            } else {
                val errorBody = response.errorBody()?.string()
                val parsed = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                // For an error body that does not parse, the ErrorModel has a null code and the
                // raw body text as its message.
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

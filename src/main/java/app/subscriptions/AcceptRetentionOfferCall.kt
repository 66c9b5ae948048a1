/*
 * Sends the accept-retention-offer request for one hub and locale and turns the outcome into an
 * ApiResult<Unit>. A 2xx status gives Success carrying the status code, with or without a body.
 * Any other status gives Error built from the parsed error body. Thrown exceptions go to the
 * logging handlers, whose values become the result of the try expression.
 */
package app.subscriptions

import logging.Logger
import api.ErrorModel
import api.ApiResult
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.retrofit.ErrorModelDto
import java.io.IOException

internal class AcceptRetentionOfferCall(
    private val repository: SubscriptionRepository,
    private val hubSlug: String,
    private val locale: String,
)
{
    /**
     * Each invoke builds a new Call because a Retrofit Call can be executed only once, so every
     * invoke sends its own request.
     */
    suspend operator fun invoke(): ApiResult<Unit> {
        val call = repository.service.acceptRetentionOffer(
            hubSlug = hubSlug,
            locale = locale,
        )

        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                val code = rawResponse.code
                if (response.body() == null) {
                    val url = call.request().url
                    // A missing body is only accepted when the expected body type is Unit.
                    if (Unit::class != Unit::class) {
                        val exception = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, exception)
                        throw exception
                    }
                    return ApiResult.Success(code, Unit)
                }
                return ApiResult.Success(code, Unit)
            }
            // string() consumes the error body, so it is read once here and reused. If
            // parseErrorBody gives null or no message, the raw text becomes the message, e.g. a
            // body of "oops" yields ErrorModel(null, "oops").
            val errorBody = response.errorBody()?.string()
            val errorModel: ErrorModelDto? = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
            ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        } catch (ioException: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(ioException), ioException)
        } catch (exception: Exception) {
            val url = NetworkErrorLogger.logRequestFailure(
                call,
                "request(...)",
                logger,
                exception,
                "request(...)",
            ).url.toString()
            Logger.log("Url: %s", url)
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(exception), exception)
        }
    }

}

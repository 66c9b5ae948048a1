package app.customer

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.rewards.BadgesData
import app.network.error.ApiErrorHandler
import logging.Logger
import java.io.IOException

/**
 * Fetches the customer's badges as [BadgesData]. Same error contract as the other
 * customer calls: a non-2xx response becomes [ApiResult.Error] with the code and
 * message parsed from the error body, and exceptions are logged and returned as a
 * failure result instead of being thrown. The response mapping lives in
 * [BadgesMapper].
 */
internal class FetchBadgesCall(
    private val repository: CustomerRemoteSource,
) {

    suspend operator fun invoke(): ApiResult<BadgesData> {
        val call = repository.service.getBadges(repository.getLocale.getSessionId())
        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // Only a Unit result may come with an empty body.
                    if (BadgesData::class != Unit::class) {
                        val error = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, error)
                        throw error
                    }
                    return ApiResult.Success(code = response.raw().code, value = Unit as BadgesData)
                }
                ApiResult.Success(
                    code = response.raw().code,
                    value = body.data.let { BadgesMapper.mapBadges(it) },
                )
            } else {
                // The error body can be read only once, so it is kept as a string for both parsing
                // and the fallback message.
                val errorJson = response.errorBody()?.string()
                val dashboardError = ApiErrorHandler.parseErrorBody(
                    call.request().url,
                    errorJson,
                    logger,
                )
                ApiResult.Error(
                    error = ErrorModel(
                        code = dashboardError?.code,
                        message = dashboardError?.message ?: errorJson,
                    ),
                )
            }
        } catch (e: IOException) {
            // This catch comes before the generic Exception catch because IOException is a
            // subclass of it; in the other order it would never run. The logError result is what
            // gets returned.
            val tree = Logger.shared
            tree.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(tree, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            // logRequestFailure returns the request, whose URL is logged next.
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)")
            val tree = Logger.shared
            tree.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(tree, "%s", arrayOf<Any?>(e), e)
        }
    }
}

/*
 * Requests the refer-a-friend block with the session id from the repository's locale source and
 * turns the outcome into an ApiResult. A 2xx body becomes Success with a RafData copied field by
 * field from body.data.raf. A non-2xx status becomes Error with the parsed backend code and
 * message. Any exception is logged, and an error handler returns the result in its place.
 */
package app.customer

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.rewards.RafData
import app.network.error.ApiErrorHandler
import logging.Logger
import java.io.IOException

/**
 * Fetches the refer-a-friend data as [RafData]. Same error contract as
 * [FetchCustomerProfileCall]: the error body's `code`/`message` are passed on.
 */
internal class FetchRafCall(
    private val repository: CustomerRemoteSource,
) {

    suspend operator fun invoke(): ApiResult<RafData> {
        val call = repository.service.getRaf(repository.getLocale.getSessionId())
        val logger = repository.flinkLogger
        return try {
            // execute runs the request synchronously. isSuccessful is true only for codes 200 to
            // 299, so a 304 or a 404 takes the error branch.
            val response = call.execute()
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // Only a Unit result may come with an empty body.
                    if (RafData::class != Unit::class) {
                        // RafData is never Unit, so a null body always reaches this throw. The
                        // Exception catch below then logs it and returns the result.
                        val error = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, error)
                        throw error
                    }
                    return ApiResult.Success(code = response.raw().code, value = Unit as RafData)
                }
                val raf = body.data.raf
                ApiResult.Success(
                    code = response.raw().code,
                    value = RafData(
                        code = raf.code,
                        title = raf.title,
                        subtitle = raf.subtitle,
                        sharingText = raf.sharingText,
                        termsLink = raf.termsLink,
                    ),
                )
            } else {
                // An OkHttp body can be read only once, so it is kept as a string for both parsing
                // and the fallback. When parsing yields nothing, the raw JSON becomes the message.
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
            // IOException is caught before Exception because it is a subclass of it. Network
            // failures therefore go to IoErrorHandler, whose return value becomes the call's
            // result.
            val tree = Logger.shared
            tree.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(tree, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)")
            val tree = Logger.shared
            tree.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(tree, "%s", arrayOf<Any?>(e), e)
        }
    }
}

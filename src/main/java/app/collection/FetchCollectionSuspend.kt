/*
 * Fetches one collection by ID and turns every outcome into an ApiResult. It builds the Retrofit
 * call, runs it, and on a successful status maps the body through CollectionMapper. On a failed
 * status it parses the error body into an ErrorModel. I/O failures and other exceptions are
 * logged, and the error handlers' return value becomes the result.
 */
package app.collection

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import logging.Logger
import app.network.error.ApiErrorHandler
import java.io.IOException

internal suspend fun fetchCollectionSuspend(
    deps: CollectionDependencies,
    collectionId: String,
    locale: String,
    hubSlug: String
): ApiResult<FetchCollectionResponse> {
    // The product image header is always sent with this fixed value, so callers cannot choose
    // another format.
    val call = deps.service.fetchCollection(
        id = collectionId,
        locale = locale,
        hubSlug = hubSlug,
        productImages = "square-thumbnails"
    )
    return try {
        // Retrofit's execute runs the request synchronously on the calling coroutine's thread.
        val response = call.execute()
        val rawResponse = response.raw()

        if (rawResponse.isSuccessful) {
            val statusCode = rawResponse.code
            val body = response.body()
            // A successful status with no body is logged and thrown as an IllegalStateException,
            // which the generic Exception catch below then handles.
            if (body == null) {
                val url = call.request().url
                if (FetchCollectionResponse::class != Unit::class) {
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(deps.flinkLogger, url, error)
                    throw error
                }
                @Suppress("UNCHECKED_CAST")
                ApiResult.Success(statusCode, Unit as FetchCollectionResponse)
            } else {
                ApiResult.Success(statusCode, CollectionMapper.toCollectionResponse(body))
            }
        } else {
            // The error body can be read only once, so its text is kept for both parsing and the
            // fallback message.
            val errorBody = response.errorBody()
            val responseBody = errorBody?.string()
            val errorDto = ApiErrorHandler.parseErrorBody(call.request().url, responseBody, deps.flinkLogger)

            // The message uses the parsed DTO message if present, else the raw error text, which
            // may itself be null.
            ApiResult.Error(
                ErrorModel(
                    code = errorDto?.code,
                    message = errorDto?.message ?: responseBody
                )
            )
        }
    } catch (error: IOException) {
        Logger.log("Url: %s", call.request().url.toString())
        IoErrorHandler.logError(Logger, "%s", arrayOf(error), error)
    } catch (error: Exception) {
        // The logger returns the request, whose URL is then written to the local log.
        val url = NetworkErrorLogger.logRequestFailure(
            call,
            "request(...)",
            deps.flinkLogger,
            error,
            "request(...)"
        ).url
        Logger.log("Url: %s", url.toString())
        ExceptionErrorHandler.logError(Logger, "%s", arrayOf(error), error)
    }
}

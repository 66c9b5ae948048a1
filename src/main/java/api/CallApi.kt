package api

import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import java.io.IOException
import logging.Logger
import retrofit2.Call

/**
 * Executes the call and maps the response: a 2xx body through mapSuccess (an empty body only for
 * Unit), any other status to Error: mapError's model for that status, else the code and message of
 * the JSON error body (the raw body when it does not parse), and a thrown exception to Exception, logged.
 */
inline fun <reified T : Any, R> callApi(
    call: Call<T>,
    logger: RemoteLogger,
    mapError: (code: Int, body: String?) -> ErrorModel? = { _, _ -> null },
    mapSuccess: (T) -> R,
): ApiResult<R> {
    return try {
        val response = call.execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                val url = call.request().url
                if (T::class != Unit::class) {
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(logger, url, error)
                    throw error
                }
                return ApiResult.Success(response.code(), mapSuccess(Unit as T))
            }
            ApiResult.Success(response.code(), mapSuccess(body))
        } else {
            val errorJson = response.errorBody()?.string()
            val error = ApiErrorHandler.parseErrorBody(call.request().url, errorJson, logger)
            ApiResult.Error(
                mapError(response.code(), errorJson)
                    ?: ErrorModel(code = error?.code, message = error?.message ?: errorJson),
            )
        }
    } catch (e: IOException) {
        Logger.log("Url: %s", call.request().url.toString())
        IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
    } catch (e: Exception) {
        val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)")
        Logger.log("Url: %s", request.url.toString())
        ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
    }
}

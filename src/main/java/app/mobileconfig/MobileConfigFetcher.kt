/*
 * Runs one blocking request to the mobile config endpoint and turns the outcome into an ApiResult:
 * 2xx responses become Success via toUpdateState, other codes become Error from the parsed or raw
 * error body, and thrown exceptions are logged and passed to error handlers.
 */
package app.mobileconfig

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.action.ActionRequirement
import app.mobileconfig2.toUpdateState
import logging.Logger
import app.network.error.ApiErrorHandler
import java.io.IOException

class MobileConfigFetcher(
    private val repository: MobileConfigRepository,
    private val osVersion: Int,
    private val locale: String
) {
    suspend fun fetch(): ApiResult<ActionRequirement> {
        val apiCall = repository.mobileConfigService.getMobileConfig(osVersion, locale)
        val flinkLogger = repository.flinkLogger
        return try {
            val response = apiCall.execute()
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                ApiResult.Success(rawResponse.code, toUpdateState(response.body()))
            } else {
                // Read once here; if parsing yields null, code stays null and the message is this
                // raw text, which may itself be null.
                val rawError = response.errorBody()?.string()
                val request = apiCall.request()
                val apiError = ApiErrorHandler.parseErrorBody(request.url, rawError, flinkLogger)
                // Prefer the server's error message, fall back to the raw error body
                val errorMessage = apiError?.message ?: rawError
                ApiResult.Error(ErrorModel(code = apiError?.code, message = errorMessage))
            }
        } catch (error: IOException) {
            // IOException is caught ahead of the general branch so I/O failures reach their own
            // handler; each handler's logError result is returned.
            Logger.log("Url: %s", apiCall.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(error), error)
        } catch (error: Exception) {
            val request = NetworkErrorLogger.logRequestFailure(apiCall, "request(...)", flinkLogger, error, "request(...)")
            Logger.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(error), error)
        }
    }

}

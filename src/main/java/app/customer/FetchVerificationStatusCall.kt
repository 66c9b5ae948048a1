/*
 * Asks the service whether the customer's phone is verified and returns that flag in an ApiResult.
 * A 2xx with a body gives Success with body.data.isPhoneVerified. A non-2xx gives Error built from
 * the parsed error body. Exceptions are logged and returned through the IO or general error
 * handler.
 */
package app.customer

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.network.error.ApiErrorHandler
import logging.Logger
import java.io.IOException

/**
 * Fetches whether the customer is verified as a [Boolean]. Same error contract
 * as [FetchCustomerProfileCall]: the error body's `code`/`message` are passed on.
 */
internal class FetchVerificationStatusCall(
    private val repository: CustomerRemoteSource,
) {

    suspend operator fun invoke(): ApiResult<Boolean> {
        // Unlike the profile, badges and refer-a-friend requests, this one takes no session id
        // argument.
        val call = repository.service.getVerificationStatus()
        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // Only a Unit result may come with an empty body.
                    if (Boolean::class != Unit::class) {
                        // Boolean is never Unit, so an empty 2xx body is always thrown here and
                        // handled by the Exception catch. It is never reported as false.
                        val error = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, error)
                        throw error
                    }
                    return ApiResult.Success(code = response.raw().code, value = Unit as Boolean)
                }
                ApiResult.Success(
                    code = response.raw().code,
                    value = body.data.isPhoneVerified,
                )
            } else {
                val errorJson = response.errorBody()?.string()
                val dashboardError = ApiErrorHandler.parseErrorBody(
                    call.request().url,
                    errorJson,
                    logger,
                )
                // When parsing returns null, code is null and the message falls back to the raw
                // error text, which may itself be null if there was no error body.
                ApiResult.Error(
                    error = ErrorModel(
                        code = dashboardError?.code,
                        message = dashboardError?.message ?: errorJson,
                    ),
                )
            }
        } catch (e: IOException) {
            val tree = Logger.shared
            tree.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(tree, "%s", arrayOf<Any?>(e), e)
        } catch (e: Exception) {
            // logRequestFailure supplies the request whose URL is logged. ExceptionErrorHandler
            // then builds the returned result.
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", logger, e, "request(...)")
            val tree = Logger.shared
            tree.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(tree, "%s", arrayOf<Any?>(e), e)
        }
    }
}

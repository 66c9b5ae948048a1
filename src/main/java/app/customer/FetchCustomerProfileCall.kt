package app.customer

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.rewards.CustomerProfileData
import app.network.error.ApiErrorHandler
import logging.Logger
import java.io.IOException

/**
 * Fetches the customer profile as [CustomerProfileData]. The repository owns the
 * service and the session id source ([CustomerRemoteSource]).
 *
 * The backend error whose message gets shown to the user lives in the JSON
 * error body. Both its `code` and its `message` are passed on via [ErrorModel],
 * falling back to the raw error body when no message can be parsed.
 *
 * Non-2xx HTTP statuses are mapped to [ApiResult.Error]; exceptions are logged
 * and returned as a failure result instead of being thrown.
 */
class FetchCustomerProfileCall(
    private val repository: CustomerRemoteSource,
) {

    suspend operator fun invoke(): ApiResult<CustomerProfileData> {
        val call = repository.service.getCustomer(repository.getLocale.getSessionId())
        val logger = repository.flinkLogger
        return try {
            val response = call.execute()
            // isSuccessful covers 2xx only; any other status, such as 404 or 500, takes the
            // error-body branch.
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    // Only a Unit result may come with an empty body.
                    if (CustomerProfileData::class != Unit::class) {
                        val error = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(logger, url, error)
                        throw error
                    }
                    return ApiResult.Success(code = response.raw().code, data = Unit as CustomerProfileData)
                }
                ApiResult.Success(
                    code = response.raw().code,
                    data = body.mapToCustomer(),
                )
            } else {
                val errorJson = response.errorBody()?.string()
                val dashboardError = ApiErrorHandler.parseErrorBody(
                    call.request().url,
                    errorJson,
                    logger,
                )
                // If nothing is parsed, code is null and message is the raw error text, or null
                // when there was no error body.
                ApiResult.Error(
                    error = ErrorModel(
                        code = dashboardError?.code,
                        message = dashboardError?.message ?: errorJson,
                    ),
                )
            }
        } catch (e: IOException) {
            // Reached only for IOException, which must stay ahead of the broader Exception catch.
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

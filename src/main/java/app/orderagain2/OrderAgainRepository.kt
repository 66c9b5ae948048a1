package app.orderagain2

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.network.error.ApiErrorHandler
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Orchestrates the data flow for fetching order again data.
 * On success: maps the DTO response to a domain-friendly list of [OrderAgainSection].
 * On error: returns an error result.
 */
internal class OrderAgainRepository(
    private val service: OrderAgainApi,
    config: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : OrderAgainSource {

    /**
     * Returns a [ApiResult.Success] with a list of [OrderAgainSection] domain objects,
     * or an error result on failure.
     */
    override suspend fun fetchOrderAgain(
        hubSlug: String,
        locale: String,
    ): ApiResult<List<OrderAgainSection>> {
        // The call is created before the try so both catch branches can still read its request
        // URL.
        val call = service.getOrderAgain(hubSlug, locale)
        // execute() blocks, so it runs on the IO dispatcher rather than the caller's context.
        return withContext(Dispatchers.IO) {
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val code = response.code()
                    val body = response.body()
                    if (body == null) {
                        // A successful response is expected to carry a body
                        val url = call.request().url
                        val exception = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
                        // The generic Exception branch below catches this, so a missing body
                        // becomes an error result.
                        throw exception
                    }
                    ApiResult.Success(code, body.toSections())
                } else {
                    // A response body can be read only once, so the raw text is kept and reused as
                    // the message when parsing gives none.
                    val errorBody = response.errorBody()?.string()
                    val errorDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, flinkLogger)
                    ApiResult.Error(ErrorModel(errorDto?.code, errorDto?.message ?: errorBody))
                }
            } catch (e: IOException) {
                // Network failures land here. This catch must stay before the generic Exception
                // one, or that branch would take them.
                Logger.log("Url: %s", call.request().url.toString())
                IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            } catch (e: Exception) {
                // Reached for every non-IO failure, including the null-body exception thrown
                // above.
                val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)")
                Logger.log("Url: %s", request.url.toString())
                ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            }
        }
    }
}

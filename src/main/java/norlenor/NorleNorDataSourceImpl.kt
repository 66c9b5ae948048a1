/*
 * Fetches a hub's config through Retrofit and turns the outcome into an ApiResult. A 2xx response
 * with a body becomes Success with the mapped domain model. A non-2xx response becomes Error built
 * from the parsed error body. Exceptions are logged with the request URL, and the error handler's
 * return value becomes the result.
 */
package norlenor

import logging.Logger
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.address5.NorleNorConfig
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.network.error.ApiErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class NorleNorDataSourceImpl(
    private val apiService: NorleNorApi,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : NorleNorDataSource {

    override suspend fun fetchConfig(hubSlug: String): ApiResult<NorleNorConfig> {
        val call = apiService.getNorleNorConfig(hubSlug)
        // execute() blocks, so it runs on Dispatchers.IO rather than on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val retrofitResponse = call.execute()
                val rawResponse = retrofitResponse.raw()

                // Success is judged on the raw OkHttp response, meaning a status code from 200 to
                // 299.
                if (rawResponse.isSuccessful) {
                    val statusCode = rawResponse.code
                    val body = retrofitResponse.body()
                    if (body == null) {
                        val requestUrl = call.request().url
                        val cause = IllegalStateException("$requestUrl : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(
                            flinkLogger,
                            requestUrl,
                            cause
                        )
                        // This IllegalStateException is not an IOException, so the Exception
                        // branch below catches it, and its handler's value becomes the result for
                        // a null body.
                        throw cause
                    }

                    val domainModel = body.toNorleNorConfig()
                    ApiResult.Success(statusCode, domainModel)
                } else {
                    val readErrorBody = retrofitResponse.errorBody()?.string()
                    val parsed = ApiErrorHandler.parseErrorBody(
                        call.request().url,
                        readErrorBody,
                        flinkLogger
                    )
                    // The parsed code and message are used when present. If parsing yields null,
                    // the code is null and the message falls back to the raw error text.
                    val errorModel = ErrorModel(parsed?.code, parsed?.message ?: readErrorBody)
                    ApiResult.Error(errorModel)
                }
            } catch (ioException: IOException) {
                val logger = Logger
                val format = "Url: %s"
                val errorBody = call.request().url.toString()
                logger.log(format, errorBody)
                // The value logError returns is this catch block's value, and so it is the
                // method's result for IO failures.
                IoErrorHandler.logError(logger, "%s", arrayOf<Any>(ioException), ioException)
            } catch (throwable: Exception) {
                val logger = Logger
                val format = "Url: %s"
                val errorBody = NetworkErrorLogger
                    .logRequestFailure(
                        call,
                        "request(...)",
                        flinkLogger,
                        throwable,
                        "request(...)"
                    )
                    .url.toString()
                logger.log(format, errorBody)
                // As above, the handler's return value is the result for every other exception.
                ExceptionErrorHandler.logError(logger, "%s", arrayOf<Any>(throwable), throwable)
            }
        }
    }
}

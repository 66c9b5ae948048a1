/*
 * Fetches product substitutes for a hub. The queries become a request body, the Retrofit call is
 * built and then run synchronously on the IO dispatcher, and the response is turned into an
 * ApiResult. A successful body becomes Success holding the mapped substitutes. An error status
 * becomes Error with the parsed or raw error text, and thrown exceptions are logged by the
 * handlers, whose results are returned.
 */
package substitutes

import logging.Logger
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.network.error.ApiErrorHandler
import app.substitutes.FetchSubstitutesResult
import app.substitutes.SubstituteQuery
import app.substitutes.SubstituteRepository
import com.melvotec.consumer.repository.cartOOS.network.SubstitutesRequestBody
import com.melvotec.consumer.repository.cartOOS.network.SubstitutionQueryDto
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubstitutesRepository(
    val substitutionService: SubstitutesApi,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger,
) : SubstituteRepository {
    override suspend fun fetchSubstitutes(
        hubSlug: String,
        locale: String,
        queries: ArrayList<SubstituteQuery>,
    ): ApiResult<FetchSubstitutesResult> {
        // Only the sku and requested quantity of each query are sent; an empty list gives a body
        // with no queries.
        val queriesBody = queries.map {
            SubstitutionQueryDto(
                sku = it.sku,
                requestedQuantity = it.requestedQuantity,
            )
        }
        val body = SubstitutesRequestBody(queries = queriesBody)
        // Building the Call sends nothing yet; the request goes out only at execute() below.
        val call = substitutionService.fetchSubstitutes(
            hubSlug = hubSlug,
            locale = locale,
            flinkProductImages = "square-thumbnails",
            body = body,
        )
        // execute() blocks its thread, so it runs on Dispatchers.IO and not in the caller's
        // context.
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val code = response.code()
                    val responseBody = response.body()
                    // The result type is never Unit, so a success with no body is logged and
                    // thrown, and the generic Exception catch below handles it.
                    if (responseBody == null) {
                        val url = call.request().url
                        // A missing body is only acceptable when the expected result is Unit
                        if (FetchSubstitutesResult::class != Unit::class) {
                            val exception = IllegalStateException("$url : Unexpected null response body")
                            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
                            throw exception
                        }
                        @Suppress("UNCHECKED_CAST")
                        return@withContext ApiResult.Success(code, Unit as FetchSubstitutesResult)
                    }
                    ApiResult.Success(code, responseBody.toSubstitutes())
                } else {
                    // errorBody() may be null, so the raw text can be null; the parsed message is
                    // preferred and the raw text is the fallback.
                    val errorBody = response.errorBody()?.string()
                    val errorModel = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, flinkLogger)
                    val message = errorModel?.message ?: errorBody
                    ApiResult.Error(ErrorModel(errorModel?.code, message))
                }
            } catch (e: IOException) {
                // IOException is caught before the general Exception, so network failures go to
                // IoErrorHandler, and its return value becomes the result.
                Logger.log("Url: %s", call.request().url.toString())
                IoErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
            } catch (e: Exception) {
                // Other failures, including the null-body IllegalStateException, are logged here;
                // the returned request supplies the URL for the next log line.
                val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)")
                Logger.log("Url: %s", request.url.toString())
                ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any?>(e), e)
            }
        }
    }
}

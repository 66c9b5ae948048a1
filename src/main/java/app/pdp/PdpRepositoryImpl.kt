/*
 * Implements PdpDataSource by running the Retrofit product-detail call synchronously on the IO
 * dispatcher and turning the outcome into ApiResult. A successful response with a body is mapped
 * through toPdpResponse. A non-successful response becomes ApiResult.Error, built from the parsed
 * error body. I/O failures and every other exception, including a missing body or a mapping
 * failure, become ApiResult.Exception.
 */
package app.pdp

import api.ApiResult
import api.ErrorModel
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.network.error.ApiErrorHandler
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class PdpRepositoryImpl(
    private val service: PdpApi,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : PdpDataSource {
    override suspend fun fetchPdp(hubSlug: String, locale: String, sku: String): ApiResult<PdpResponse> {
        // The Call is only created here; execute blocks, so it runs inside the IO context below.
        val call = service.getPdp(hubSlug, locale, sku)
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // A successful response must carry a body; a missing one is logged and treated as a failure.
                        val url = call.request().url
                        val exception = IllegalStateException("$url : Unexpected null response body")
                        ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
                        // The exception is thrown rather than returned so the generic catch below
                        // converts it into ApiResult.Exception.
                        throw exception
                    }

                    ApiResult.Success(
                        code = response.code(),
                        value = body.toPdpResponse(),
                    )
                } else {
                    val errorBody = response.errorBody()?.string()
                    val errorModelDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, flinkLogger)
                    // The error code comes from the parsed model when one exists; the message
                    // falls back to the raw error body, which may itself be null.
                    ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
                }
            } catch (e: IOException) {
                // Network I/O failures only go to debug logs, while the generic branch below also
                // reports to the remote logger.
                Timber.d("Url: %s", call.request().url.toString())
                Timber.d("%s", e)
                ApiResult.Exception(e)
            } catch (e: Exception) {
                ApiErrorHandler.logUnexpectedError(flinkLogger, call.request().url, e)
                Timber.d("Url: %s", call.request().url.toString())
                Timber.d("%s", e)
                ApiResult.Exception(e)
            }
        }
    }
}

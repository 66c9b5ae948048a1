/*
 * Executes a Retrofit call for the address list and turns its outcome into an ApiResult of Address
 * values. The try is an expression, so a success, an HTTP error and the value from either catch
 * handler all become fetch's result. A Retrofit Call runs only once, so a second fetch on one
 * instance fails inside execute and ends in the generic branch.
 */
package app.network.api

import logging.Logger
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.address4.Address
import app.address4.toDomain
import app.cart.measurement.RemoteLogger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.library.velvalor.dto.AddressListDto
import retrofit2.Call
import java.io.IOException

internal class AddressListRequest(
    private val call: Call<AddressListDto>,
    private val errorContext: RemoteLogger,
) {
    suspend fun fetch(): ApiResult<List<Address>> {
        return try {
            val response = call.execute()
            val code = response.raw().code
            // isSuccessful means a code from 200 to 299. A 204, for which Retrofit gives no body,
            // still takes the null-body path below.
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    val error = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(errorContext, url, error)
                    // Handled by the generic exception branch below
                    throw error
                }
                ApiResult.Success(code, body.list.map { it.toDomain() })
            } else {
                // A status such as 404 becomes Error("404", ...) with the text of response.errorBody(), or
                // null when c is null.
                ApiResult.Error(ErrorModel(code.toString(), response.errorBody()?.string()))
            }
        } catch (e: IOException) {
            Logger.log("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            val request = NetworkErrorLogger.logRequestFailure(call, "request(...)", errorContext, e, "request(...)")
            Logger.log("Url: %s", request.url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        }
    }
}

/*
 * Executes an address-list call but keeps only the first address, mapped to the domain type, or
 * null when the list is empty. A 2xx reply carries the HTTP code with that single value in
 * Success, and a non-2xx status is wrapped in Error with the code text and raw error body. A 2xx
 * reply with no body is reported and thrown into the generic Exception branch. That branch logs
 * the URL and lets ExceptionErrorHandler produce the result, while a network IOException goes to
 * IoErrorHandler instead.
 */
package app.network.api

import address3.Address as Address2
import addressmapper.toDomain
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import com.melvotec.consumer.library.velvalor.dto.AddressListDto
import java.io.IOException
import logging.Logger
import app.cart.measurement.RemoteLogger
import reporting.reportFailure
import retrofit2.Call

class FirstAddressLoader(
    private val call: Call<AddressListDto>,
    private val reporter: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<Address2?> {
        return try {
            val response = call.execute()
            val httpCode = response.code()
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    val failure = IllegalStateException("$url : Unexpected null response body")
                    reporter.reportFailure(url, failure)
                    throw failure
                }
                // For a list of three addresses only the first is converted; the others are
                // dropped without mapping.
                val mapped = body.list.firstOrNull()?.toDomain()
                ApiResult.Success(httpCode, mapped)
            } else {
                val errorBody = response.errorBody()
                ApiResult.Error(
                    ErrorModel(
                        code = httpCode.toString(),
                        message = errorBody?.string(),
                    ),
                )
            }
        } catch (ioException: IOException) {
            val url = call.request().url.toString()
            val tree = Logger.LogTree
            tree.log("Url: %s", url)
            IoErrorHandler.logError(tree, "%s", arrayOf<Any>(ioException), ioException)
        } catch (exception: Exception) {
            val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", reporter, exception, "request(...)").url.toString()
            val tree = Logger.LogTree
            tree.log("Url: %s", url)
            ExceptionErrorHandler.logError(tree, "%s", arrayOf<Any>(exception), exception)
        }
    }
}

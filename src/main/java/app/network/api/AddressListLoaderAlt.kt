package app.network.api

import address3.Address as Address2
import addressmapper.toDomain
import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import com.melvotec.consumer.library.velvalor.dto.AddressDto
import com.melvotec.consumer.library.velvalor.dto.AddressListDto
import java.io.IOException
import logging.Logger
import app.cart.measurement.RemoteLogger
import reporting.reportFailure
import retrofit2.Call

class AddressListLoaderAlt(
    private val call: Call<AddressListDto>,
    private val reporter: RemoteLogger,
) {
    suspend operator fun invoke(): ApiResult<List<Address2>> {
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
                // An empty list yields Success with an empty list, not null.
                val mapped = body.list.map(AddressDto::toDomain)
                ApiResult.Success(httpCode, mapped)
            } else {
                // string() consumes the OkHttp body stream, so it can be read only once; if
                // reading it throws IOException, the IOException branch below handles it.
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

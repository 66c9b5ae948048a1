/*
 * Performs a single blocking category-details request and reports it as an ApiResult of
 * CategoryDetails. Non-2xx codes such as 404 give an Error carrying the backend code and message
 * when the error body parses. A non-null 2xx body is mapped and returned with its status code. IO
 * failures and other exceptions are logged, and their handlers produce the returned value.
 */
package app.categories2

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.catalog2.CategoryDetails
import app.categories2.mapper.CategoryDetailsMapper
import logging.Logger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.category.impl.dto.CategoryDetailsDto
import retrofit2.Call
import java.io.IOException

class FetchCategoryDetailsCall(private val call: Call<CategoryDetailsDto>, private val logger: RemoteLogger) {
    suspend operator fun invoke(): ApiResult<CategoryDetails> {
        return try {
            // The wrapped Call can be executed only once, so each instance supports one invoke; a
            // repeat throws and is handled by the generic catch.
            val response = call.execute()
            if (!response.isSuccessful) {
                val errorBody = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                // The raw error text stands in for the message only when the parsed DTO or its
                // message is null.
                val errorModel = ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody)
                ApiResult.Error(errorModel)
            } else {
                val body = response.body()
                if (body == null) {
                    val url = call.request().url
                    val exception = IllegalStateException("$url : Unexpected null response body")
                    ApiErrorHandler.logUnexpectedError(
                        logger,
                        url,
                        exception,
                    )
                    // Thrown inside the try, so the generic Exception branch logs it again and
                    // converts it into the result.
                    throw exception
                }
                val mappedCategoryDetailsDto = CategoryDetailsMapper.map(body)
                ApiResult.Success(response.code(), mappedCategoryDetailsDto)
            }
        } catch (e: IOException) {
            Logger.warn("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            // Logs the request failure to the remote logger, then writes a warning with the URL
            // that this call returns.
            Logger.warn("Url: %s", NetworkErrorLogger.logRequestFailure(call, "invoke(...)", logger, e, "invoke(...)").url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        }
    }
}

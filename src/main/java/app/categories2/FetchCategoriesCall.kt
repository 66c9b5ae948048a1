/*
 * Executes one category-list request on the calling thread and turns the outcome into an
 * ApiResult. A non-2xx response becomes an Error built from the parsed error body. A 2xx response
 * with a body is mapped to a CategoryGroup and returned as Success with its HTTP status. Because
 * the try is an expression, whatever the error handlers return in the catch branches becomes the
 * result.
 */
package app.categories2

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.measurement.RemoteLogger
import app.catalog2.CategoryGroup
import app.categories2.mapper.CategoriesMapper
import logging.Logger
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.category.impl.dto.CategoriesDto
import retrofit2.Call
import java.io.IOException

class FetchCategoriesCall(private val call: Call<CategoriesDto>, private val logger: RemoteLogger) {
    suspend operator fun invoke(): ApiResult<CategoryGroup> {
        return try {
            // Retrofit lets a Call run only once, so a second invoke on the same instance throws
            // IllegalStateException and ends in the generic catch.
            val response = call.execute()
            if (!response.isSuccessful) {
                val errorBody = response.errorBody()?.string()
                val errorModelDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, logger)
                // When the error body cannot be parsed, for example a plain-text 502 page, the
                // code is null and the raw body text is used as the message.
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
                    // This is not an IOException, so it falls into the generic catch below and the
                    // failure is logged a second time there.
                    throw exception
                }
                val mappedCategories = CategoriesMapper.map(body)
                ApiResult.Success(response.code(), mappedCategories)
            }
        } catch (e: IOException) {
            Logger.warn("Url: %s", call.request().url.toString())
            IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        } catch (e: Exception) {
            Logger.warn("Url: %s", NetworkErrorLogger.logRequestFailure(call, "invoke(...)", logger, e, "invoke(...)").url.toString())
            ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
        }
    }
}

/*
 * Runs the home and recommendation endpoints on the IO dispatcher and maps each Retrofit response
 * to an ApiResult. Every method builds its Call first and executes it, blocking, inside
 * Dispatchers.IO. A successful status becomes Success carrying the HTTP code and a converted body,
 * and any other status becomes Error built from the parsed error body. IOExceptions are logged
 * locally with the request URL, while any other exception is also reported through
 * NetworkErrorLogger. The three methods share this flow and differ in endpoint, headers, request
 * body and how a missing response body is treated.
 */
package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.home2.toSections
import app.network.error.ApiErrorHandler
import com.melvotec.consumer.api.internal.models.home.HomeDto
import com.melvotec.consumer.api.internal.models.recommendations.CartRecommendationsRequestDto
import com.melvotec.consumer.api.internal.models.recommendations.ProductRecommendationsResponseDto
import com.melvotec.consumer.api.internal.models.recommendations.RecommendationsRequestItemDto
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import logging.Logger
import recommendations.ProductRecommendationsResponse
import recommendations2.toRecommendations
import retrofit2.Response

internal class RecommendationsRepositoryImpl(
    private val service: RecommendationsService,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : RecommendationsRepository {

    /**
     * Sends each product identifier as one request item and asks for square thumbnail images; an
     * empty list still sends a request, just with no items.
     */
    override suspend fun getCartRecommendations(
        hubId: String,
        deliveryMethodName: String,
        product: List<String>
    ): ApiResult<ProductRecommendationsResponse?> {
        val body = CartRecommendationsRequestDto(
            product.map { RecommendationsRequestItemDto(it) }
        )
        // Creating the Call sends nothing; the request leaves only when execute runs on the IO
        // dispatcher below, and the same Call supplies the URL for logging.
        val request = service.postCartRecommendations(hubId, deliveryMethodName, "square-thumbnails", body)
        return Dispatchers.IO {
            try {
                // execute blocks the thread until the response or a failure arrives, which is why
                // it runs inside Dispatchers.IO and not on the caller's dispatcher.
                request.execute().let { response: Response<ProductRecommendationsResponseDto> ->
                    if (response.isSuccessful) {
                        val code = response.code()
                        // A successful response without a body gives Success with a null value,
                        // not an error.
                        val productRecommendations = response.body()?.toRecommendations()
                        ApiResult.Success(
                            code,
                            productRecommendations,
                        )
                    } else {
                        // The error body is read once into a local because it can only be consumed
                        // once; the text feeds the parser and is also the fallback message.
                        val errorBody = response.errorBody()?.string()
                        val errorDto = ApiErrorHandler.parseErrorBody(
                            url = request.request().url,
                            rawJson = errorBody,
                            flinkLogger = flinkLogger
                        )
                        // For example, if parsing yields null for a plain-text 500 body, the model
                        // has a null code and that text as its message, rather than the default
                        // "-1".
                        ApiResult.Error(
                            ErrorModel(
                                code = errorDto?.code,
                                message = errorDto?.message ?: errorBody
                            )
                        )
                    }
                }
            } catch (e: IOException) {
                // IOException is caught before the general Exception branch because it is a
                // subclass of Exception; this branch only logs locally and does not report
                // remotely.
                Logger.log("Url: %s", request.request().url.toString())
                IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            } catch (e: Exception) {
                // Every other exception, including the IllegalStateException thrown for a missing
                // home body, is reported through NetworkErrorLogger, whose returned request
                // supplies the logged URL.
                Logger.log(
                    "Url: %s",
                    NetworkErrorLogger.logRequestFailure(request, "request(...)", flinkLogger, e, "request(...)").url.toString()
                )
                ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            }
        }
    }

    /**
     * Requests home content with a versioned Accept header and converts the body into sections;
     * unlike the recommendation methods, a missing body counts as a failure.
     */
    override suspend fun getHome(hubId: String, deliveryMethodName: String): Any {
        val request = service.getHome(hubId, deliveryMethodName, "vnd/flink-discovery+6.0")
        return Dispatchers.IO {
            try {
                request.execute().let { response: Response<HomeDto> ->
                    if (response.isSuccessful) {
                        val code = response.code()
                        // A null body is reported as an unexpected error and then thrown, so the
                        // general catch below logs it again and reports it through
                        // NetworkErrorLogger.
                        val homeSections = response.body()?.toSections() ?: run {
                            val url = request.request().url
                            // A missing body is only acceptable when no body is expected.
                            if (List::class != Unit::class) {
                                val exception = IllegalStateException("$url : Unexpected null response body")
                                ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
                                throw exception
                            }
                            Unit as List<*>
                        }
                        ApiResult.Success(
                            code,
                            homeSections,
                        )
                    } else {
                        val errorBody = response.errorBody()?.string()
                        val errorDto = ApiErrorHandler.parseErrorBody(
                            url = request.request().url,
                            rawJson = errorBody,
                            flinkLogger = flinkLogger
                        )
                        ApiResult.Error(
                            ErrorModel(
                                code = errorDto?.code,
                                message = errorDto?.message ?: errorBody
                            )
                        )
                    }
                }
            } catch (e: IOException) {
                Logger.log("Url: %s", request.request().url.toString())
                IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            } catch (e: Exception) {
                Logger.log(
                    "Url: %s",
                    NetworkErrorLogger.logRequestFailure(request, "request(...)", flinkLogger, e, "request(...)").url.toString()
                )
                ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            }
        }
    }

    /**
     * Same flow as the cart variant, but sent as a GET with no product list, so the
     * recommendations depend only on the hub and locale headers.
     */
    override suspend fun getProductRecommendations(hubId: String, deliveryMethodName: String): ApiResult<ProductRecommendationsResponse?> {
        val request = service.searchRecommendations(hubId, deliveryMethodName, "square-thumbnails")
        return Dispatchers.IO {
            try {
                // The suppression only silences the blocking-call inspection; the call still
                // blocks, but on an IO thread.
                @Suppress("BlockingMethodInNonBlockingContext")
                request.execute().let { response: Response<ProductRecommendationsResponseDto> ->
                    if (response.isSuccessful) {
                        val code = response.code()
                        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                        val productRecommendations = response.body()?.toRecommendations()
                        ApiResult.Success(
                            code,
                            productRecommendations,
                        )
                    } else {
                        val errorBody = response.errorBody()?.string()
                        val errorDto = ApiErrorHandler.parseErrorBody(
                            url = request.request().url,
                            rawJson = errorBody,
                            flinkLogger = flinkLogger
                        )
                        ApiResult.Error(
                            ErrorModel(
                                code = errorDto?.code,
                                message = errorDto?.message ?: errorBody
                            )
                        )
                    }
                }
            } catch (e: IOException) {
                Logger.log("Url: %s", request.request().url.toString())
                IoErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            } catch (e: Exception) {
                Logger.log(
                    "Url: %s",
                    NetworkErrorLogger.logRequestFailure(request, "request(...)", flinkLogger, e, "request(...)").url.toString()
                )
                ExceptionErrorHandler.logError(Logger, "%s", arrayOf<Any>(e), e)
            }
        }
    }
}

package app.deals2

import api.ApiResult
import app.analytics2.FlagProvider
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.logging.Logger
import com.melvotec.consumer.library.deals.DealsDto
import featureflags.BooleanFeatureFlag
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class DealsRepository(
  private val service: DealsService,
  addressFormConfig: AddressFormConfig,
  private val flinkLogger: RemoteLogger,
  private val featureFlagRepository: FlagProvider,
) {
  /**
   * Runs the blocking Retrofit call on the IO dispatcher; request, response and parsing failures
   * come back as Result.failure.
   */
  suspend fun fetchDeals(locale: String, hubSlug: String): Result<DealsApiData> =
    withContext(Dispatchers.IO) {
      // DEALS_NAV_TABS picks the v3 endpoint; both versions share the DealsDto shape and image
      // option.
      val apiCall: Call<DealsDto> = if (
        featureFlagRepository.getBoolean(BooleanFeatureFlag.DEALS_NAV_TABS)
      ) {
        service.fetchDealsV3(locale, hubSlug, "square-thumbnails")
      } else {
        service.fetchDealsV2(locale, hubSlug, "square-thumbnails")
      }

      // A successful response with a null body is logged remotely, then thrown and turned into an
      // Exception result below.
      val result: ApiResult<DealsApiData> = with(apiCall) {
        try {
          execute()
            .validateResponse(
              default = {
                val dto: DealsDto =
                  body
                    ?: throw IllegalStateException("${request().url} : Unexpected null response body")
                        .also { e ->
                          apiCall.logUnexpectedError(flinkLogger, e)
                        }

                ApiResult.Success(
                  value = DealsMapper.map(dto),
                  code = code,
                )
              },
            )
        } catch (ioException: IOException) {
          // IOExceptions are logged locally only, with the request URL.
          ApiResult.Exception(ioException.logError(logger = Logger.AppLog) {
            Logger.AppLog.info("Url: %s", apiCall.request().url)
          })
        } catch (exception: Exception) {
          // Other exceptions are also reported through the remote logger.
          ApiResult.Exception(
            exception.logError(logger = Logger.AppLog) {
              apiCall.logRequestFailure(exception, flinkLogger).url
                .also { url -> Logger.AppLog.info("Url: %s", url) }
            },
          )
        }
      }

      // HTTP errors become a DealsException whose message reads "code - message".
      return@withContext when (result) {
        is ApiResult.Success -> Result.success(result.value)

        is ApiResult.Error -> {
          Result.failure(
            DealsException("${result.error.code} - ${result.error.message}"),
          )
        }

        is ApiResult.Exception -> Result.failure(result.exception)
      }
    }
}

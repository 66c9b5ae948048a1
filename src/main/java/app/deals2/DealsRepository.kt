/*
 * Fetches deals for a hub on the IO dispatcher. The DEALS_NAV_TABS flag selects the v3 or v2
 * endpoint, and the response is mapped through DealsMapper. The callApi result is turned into a
 * Kotlin Result: success with the mapped data, a DealsException holding the error's code and
 * message, or the caught exception.
 */
package app.deals2

import api.ApiResult
import api.callApi
import app.analytics2.FlagProvider
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.library.deals.DealsDto
import featureflags.BooleanFeatureFlag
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
   * Switches to Dispatchers.IO so the request and mapping run off the caller's dispatcher.
   */
  suspend fun fetchDeals(sessionId: String, hubSlug: String): Result<DealsApiData> =
    withContext(Dispatchers.IO) {
      // Both endpoints get the same arguments and image style; only the path version differs.
      val apiCall: Call<DealsDto> = if (
        featureFlagRepository.getBoolean(BooleanFeatureFlag.DEALS_NAV_TABS)
      ) {
        service.fetchDealsV3(sessionId, hubSlug, "square-thumbnails")
      } else {
        service.fetchDealsV2(sessionId, hubSlug, "square-thumbnails")
      }

      // A successful response with a null body is logged remotely, then thrown and turned into an
      // Exception result; IO and other exceptions are logged with the request URL.
      val result: ApiResult<DealsApiData> = callApi(apiCall, flinkLogger) { dto -> DealsMapper.map(dto) }

      return@withContext when (result) {
        is ApiResult.Success -> Result.success(result.value)

        is ApiResult.Error -> {
          // An HTTP error with code 404 and message "Not Found" becomes a failure reading "404 -
          // Not Found".
          Result.failure(
            DealsException("${result.error.code} - ${result.error.message}"),
          )
        }

        is ApiResult.Exception -> Result.failure(result.exception)
      }
    }
}

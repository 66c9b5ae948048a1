/*
 * Fetches recommendations from the API and publishes each successful result to a shared flow that
 * collectors observe. Both fetch methods take the same path: get a hub from hubRepository, read a
 * value from getLocale, call the API with the hub slug, then emit a Recommendations and return
 * success. A hub failure is returned unchanged before any API call. Any non-success API result
 * becomes a failure carrying RecommendationsFailedException.instance and emits nothing.
 */
package recommendations3

import api.ApiResult
import api.RecommendationsRepository as RecommendationsApi
import com.melvotec.consumer.repository.recommendations.RecommendationsFailedException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.hub.repository.HubClient
import session.id.SessionIdSource

class RecommendationsRepository(
    private val hubRepository: HubClient,
    private val apiClient: RecommendationsApi,
    private val getLocale: SessionIdSource
) {
    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and with no collectors the value is dropped.
     */
    private val mutableRecommendations = MutableSharedFlow<Recommendations>()
    val recommendations = mutableRecommendations.asSharedFlow()

    suspend fun fetchRecommendations(items: List<String>): Result<Unit> {
        // getOrElse returns early, so the API is never called when the hub lookup fails.
        val hub = hubRepository.setEnabled(false).getOrElse { return Result.failure(it) }
        val locale = getLocale.getSessionId()
        return when (val result = apiClient.getCartRecommendations(
            hub.slug,
            locale,
            items
        )) {
            is ApiResult.Success -> {
                val response = result.value

                // A null response still emits, with a null title and an empty product list.
                mutableRecommendations.emit(
                    Recommendations(
                        title = response?.title,
                        products = response?.recommendationProducts.orEmpty()
                    )
                )

                Result.success(Unit)
            }

            else -> Result.failure(RecommendationsFailedException.instance)
        }
    }

    suspend fun refresh(): Result<Unit> {
        val hub = hubRepository.setEnabled(false).getOrElse { return Result.failure(it) }
        val locale = getLocale.getSessionId()
        return when (val result = apiClient.getProductRecommendations(
            hub.slug,
            locale
        )) {
            is ApiResult.Success -> {
                val response = result.value
                mutableRecommendations.emit(
                    Recommendations(
                        title = response?.title,
                        products = response?.recommendationProducts.orEmpty()
                    )
                )

                Result.success(Unit)
            }

            else -> Result.failure(RecommendationsFailedException.instance)
        }
    }
}

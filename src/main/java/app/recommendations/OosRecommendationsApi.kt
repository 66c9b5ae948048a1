package app.recommendations

import com.melvotec.consumer.library.oosrecommendations.OosRecommendationsDto
import com.melvotec.consumer.library.oosrecommendations.OosRecommendationsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface OosRecommendationsApi {
    /**
     * The repository passes the returned Call to request, which turns it into an ApiResult.
     */
    @POST("consumer-backend/discovery/v1/oos/recommendations")
    fun fetchRecommendations(
        @Body body: OosRecommendationsRequest,
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String
    ): Call<OosRecommendationsDto>
}

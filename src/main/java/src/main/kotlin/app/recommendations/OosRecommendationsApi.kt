package app.recommendations

import com.melvotec.consumer.library.oosrecommendations.OosRecommendationsDto
import com.melvotec.consumer.library.oosrecommendations.OosRecommendationsRequest
import gw.d_2
import jw.a_2
import jw.i_2
import jw.o_2

interface OosRecommendationsApi {
    /**
     * The repository passes the returned d_2 to request, which turns it into an ApiResult.
     */
    @o_2("consumer-backend/discovery/v1/oos/recommendations")
    fun fetchRecommendations(
        @a_2 body: OosRecommendationsRequest,
        @i_2("hub-slug") hubSlug: String,
        @i_2("locale") locale: String
    ): d_2<OosRecommendationsDto>
}

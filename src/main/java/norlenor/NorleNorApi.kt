/*
 * Retrofit endpoint that fetches the late-night fee configuration, with the hub slug sent as the
 * hub-slug header.
 */
package norlenor

import com.melvotec.consumer.repository.norlenor.api.NorleNorConfigDto
import retrofit2.http.Header
import retrofit2.Call
import retrofit2.http.GET

interface NorleNorApi {
    @GET("cart/v3/cart/fee/late-night/config")
    fun getNorleNorConfig(@Header("hub-slug") hubSlug: String): Call<NorleNorConfigDto>
}

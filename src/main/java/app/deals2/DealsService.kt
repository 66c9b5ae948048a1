/*
 * Declares Retrofit GET calls for the v3 and v2 deals endpoints. Each sends locale, hub slug and
 * image style as query parameters and returns an unexecuted Call of DealsDto.
 */
package app.deals2

import com.melvotec.consumer.library.deals.DealsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DealsService {
  /**
   * DealsRepository calls this only when the DEALS_NAV_TABS flag is on.
   */
  @GET("deals/v3/deals")
  fun fetchDealsV3(
    @Query("locale") locale: String,
    @Query("hub-slug") hubSlug: String,
    @Query("flink-product-images") flinkProductImages: String,
  ): Call<DealsDto>

  @GET("deals/v2/deals")
  fun fetchDealsV2(
    @Query("locale") locale: String,
    @Query("hub-slug") hubSlug: String,
    @Query("flink-product-images") flinkProductImages: String,
  ): Call<DealsDto>
}

/*
 * Retrofit GET endpoints that find the hub for a latitude and longitude and list delivery areas,
 * each returned as a Call to run later.
 */
package api

import com.melvotec.consumer.api.internal.models.DeliveryCountryDto
import com.melvotec.consumer.api.internal.models.HubResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface HubLocatorApi {

    /**
     * The planned-order flag is a header, and HubRepositoryImpl always sends true.
     */
    @GET("hub-locator/hub-locator/v1/locations/hub")
    fun getHub(
        @Header("language") language: String,
        @Header("Supports-Planned-Order") planned: Boolean,
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
    ): Call<HubResponseDto>

    @GET("hub/hub-manager/v1/delivery_areas")
    fun getDeliveryAreas(): Call<List<DeliveryCountryDto>>
}

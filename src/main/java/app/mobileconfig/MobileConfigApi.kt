/*
 * Retrofit endpoint for the mobile config version.
 */
package app.mobileconfig

import com.melvotec.consumer.service.mobileconfig.models.dto.MobileConfigDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MobileConfigApi {

    /**
     * osVersion goes in the os_version query and locale in a header.
     */
    @GET("mobile-config-service/v1/version")
    fun getMobileConfig(
        @Query("os_version") osVersion: Int,
        @Header("locale") locale: String
    ): Call<MobileConfigDto>

}

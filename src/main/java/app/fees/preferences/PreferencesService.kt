/*
 * Declares the Retrofit endpoints for reading, partly updating and deleting preferences. Each
 * returns an unexecuted Call that the call classes hand to callApi.
 */
package app.fees.preferences

import com.melvotec.consumer.library.preferences.PreferencesResponseDto
import com.melvotec.consumer.library.preferences.SavePreferencesRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH

internal interface PreferencesService {

    @GET("customer-http/v1/preferences")
    fun getPreferences(
        @Header("locale") locale: String,
    ): Call<PreferencesResponseDto>

    /**
     * The body carries the whole answer list built by SavePreferencesCall.
     */
    @PATCH("customer-http/v1/me/preferences")
    fun savePreferences(
        @Body body: SavePreferencesRequestDto,
    ): Call<Unit>

    @DELETE("customer-http/v1/me/preferences")
    fun clearPreferences(): Call<Unit>
}

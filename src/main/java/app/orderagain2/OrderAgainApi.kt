/*
 * Retrofit interface with one GET request for buy-again data that sends hub slug and locale as
 * headers and returns an unexecuted Call.
 */
package app.orderagain2

import com.melvotec.consumer.library.orderagain.OrderAgainDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.Call

internal interface OrderAgainApi {

    /**
     * Nothing is sent until the caller executes or enqueues the returned Call.
     */
    @GET("consumer-backend/homescreen/v1/buy-again")
    fun getOrderAgain(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
    ): Call<OrderAgainDto>
}

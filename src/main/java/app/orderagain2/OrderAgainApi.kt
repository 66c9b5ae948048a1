package app.orderagain2

import com.melvotec.consumer.library.orderagain.OrderAgainDto
import jw.f_2
import jw.i_2
import retrofit2.Call

interface OrderAgainApi {

    /**
     * This is a relative path, so Retrofit resolves it against the base URL it was built with.
     */
    @f_2("consumer-backend/homescreen/v1/buy-again")
    fun getOrderAgain(
        @i_2("hub-slug") hubSlug: String,
        @i_2("locale") locale: String,
    ): Call<OrderAgainDto>
}

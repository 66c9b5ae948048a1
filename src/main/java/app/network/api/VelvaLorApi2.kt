/*
 * Declares the Retrofit service used by VelvaLorRepository, joining the order, help-center and
 * address APIs with one extra feedback endpoint.
 */
package app.network.api

import app.velvalor.api.AddressApi
import app.velvalor.api.HelpCenterApi
import app.velvalor.api.OrderApi
import com.melvotec.consumer.library.velvalor.dto.FeedbackDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface VelvaLorApi2 :
  OrderApi,
  HelpCenterApi,
  AddressApi {
  /**
   * Sends the locale header and the FeedbackDto as the request body; the reply is typed as Unit.
   */
  @POST("order-experience-bff/v2/feedback/{order_number}")
  fun postFeedback(
    @Header("locale") locale: String,
    @Path("order_number") orderNumber: String,
    @Body feedback: FeedbackDto,
  ): Call<Unit>
}

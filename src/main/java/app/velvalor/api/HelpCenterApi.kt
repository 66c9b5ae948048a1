/*
 * Declares the Retrofit calls for the help center. These fetch topics, either all of them, by name
 * or for one order, and fetch a conversation. They also upload an image and submit reports against
 * an order. Every call sends a locale header that cannot be null.
 */
package app.velvalor.api

import com.melvotec.consumer.library.velvalor.dto.ConversationDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterDataDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterImageUploadDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterReportDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody

interface HelpCenterApi {
    @GET("order-experience-bff/v1/help-center/topics")
    fun getHelpTopics(
        @Header("locale") locale: String,
    ): Call<HelpCenterDataDto>

    /**
     * Retrofit URL-encodes topicName before putting it into the path.
     */
    @GET("order-experience-bff/v1/help-center/topics/{topic_name}")
    fun getHelpTopic(
        @Header("locale") locale: String,
        @Path("topic_name") topicName: String,
    ): Call<HelpCenterDataDto>

    @Multipart
    @POST("order-experience-bff/v1/help-center/{order_id}/image")
    fun uploadHelpImage(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String,
        @Part filePart: MultipartBody.Part
    ): Call<HelpCenterImageUploadDto>

    /**
     * The whole list is serialized as one JSON array body by the converter Retrofit is configured
     * with.
     */
    @POST("order-experience-bff/v1/help-center/report/{order_id}")
    fun submitHelpReport(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String,
        @Body
        reports: List<HelpCenterReportDto>
    ): Call<Unit>

    @GET("order-experience-bff/v1/help-center/topics/order/{order_id}")
    fun getOrderHelpTopics(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String
    ): Call<HelpCenterDataDto>

    /**
     * Each of topic_name and order is left out of the query when it is null, so either one can be
     * sent alone.
     */
    @GET("order-experience-bff/v1/help-center/conversation")
    fun getHelpConversation(
        @Header("locale") locale: String,
        @Query("topic_name") topicName: String?,
        @Query("order") order: String?
    ): Call<ConversationDto>
}

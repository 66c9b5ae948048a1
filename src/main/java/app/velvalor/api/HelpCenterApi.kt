package app.velvalor.api

import com.melvotec.consumer.library.velvalor.dto.ConversationDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterDataDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterImageUploadDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterReportDto
import gw.d_2
import jw.Body
import jw.GET
import jw.Header
import jw.Multipart
import jw.POST
import jw.Part
import jw.Path
import jw.Query
import okhttp3.MultipartBody

/**
 * Every call here needs a non-null locale header.
 */
interface HelpCenterApi {
    @GET("order-experience-bff/v1/help-center/topics")
    fun getHelpTopics(
        @Header("locale") locale: String,
    ): d_2<HelpCenterDataDto>

    @GET("order-experience-bff/v1/help-center/topics/{topic_name}")
    fun getHelpTopic(
        @Header("locale") locale: String,
        @Path("topic_name") topicName: String,
    ): d_2<HelpCenterDataDto>

    @Multipart
    @POST("order-experience-bff/v1/help-center/{order_id}/image")
    fun uploadHelpImage(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String,
        @Part filePart: MultipartBody.Part
    ): d_2<HelpCenterImageUploadDto>

    /**
     * Several reports go in one body, and there is no response payload.
     */
    @POST("order-experience-bff/v1/help-center/report/{order_id}")
    fun submitHelpReport(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String,
        @Body
        reports: List<HelpCenterReportDto>
    ): d_2<Unit>

    /**
     * Lists topics for one order, unlike the lookup by topic name.
     */
    @GET("order-experience-bff/v1/help-center/topics/order/{order_id}")
    fun getOrderHelpTopics(
        @Header("locale") locale: String,
        @Path("order_id") orderId: String
    ): d_2<HelpCenterDataDto>

    /**
     * Either query value may be null, for a conversation with no topic or no order.
     */
    @GET("order-experience-bff/v1/help-center/conversation")
    fun getHelpConversation(
        @Header("locale") locale: String,
        @Query("topic_name") topicName: String?,
        @Query("order") order: String?
    ): d_2<ConversationDto>
}

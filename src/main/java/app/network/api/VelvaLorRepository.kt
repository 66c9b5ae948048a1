package app.network.api

import address.Address
import address3.Coordinate
import api.ApiResult
import app.addressmapping.toDto
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.order.SubmitReport
import com.melvotec.consumer.library.velvalor.dto.ConversationDto
import com.melvotec.consumer.library.velvalor.dto.DeliveryEstimateDto
import com.melvotec.consumer.library.velvalor.dto.FeedbackDto
import com.melvotec.consumer.library.velvalor.dto.OrderTrackingBannerDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterDataDto
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterReportDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderHistoryDto
import com.melvotec.consumer.library.velvalor.dto.order.OrderTrackingDto
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.OrderTrackingUpdateDto

/**
 * Each method builds its ApiCall on the caller's context, then runs it on Dispatchers.IO through a
 * per-endpoint wrapper that turns exceptions into ApiResult.
 */
class VelvaLorRepository(
  val apiService: VelvaLorApi2,
  addressFormConfig: AddressFormConfig,
  val flinkLogger: RemoteLogger,
) : VelvaLorApi {
  override suspend fun addressesDelete(
    locale: String,
    addressId: String,
  ): ApiResult<HelpCenterDataDto> {
    val call = apiService.getHelpTopic(
      locale = locale,
      shipmentId = addressId,
    )
    // Only execute() is moved to the IO dispatcher. Creating the call does no network work.
    return withContext(Dispatchers.IO) {
      HelpTopicCall(call, flinkLogger).execute()
    }
  }

  override suspend fun addressesSearch(
    locale: String,
    query: String?,
    radiusKm: String?,
  ): ApiResult<ConversationDto> {
    val call = apiService.getHelpConversation(
      locale = locale,
      query = query,
      radiusKm = radiusKm,
    )
    return withContext(Dispatchers.IO) {
      ConversationCall(call, flinkLogger).execute()
    }
  }

  override suspend fun deliveryStatus(
    locale: String,
    orderNumber: String,
  ): ApiResult<OrderTrackingDto> {
    val call = apiService.getOrderTracking(
      locale = locale,
      orderNumber = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      OrderTrackingCall(call, flinkLogger, orderNumber).execute()
    }
  }

  override suspend fun deliveryStatusIncludeAddress(
    locale: String,
    orderNumber: String,
    coordinates: Coordinate,
    radiusKm: String?,
  ): ApiResult<DeliveryEstimateDto> {
    // Coordinates are sent as one "latitude,longitude" string. For example, 52.52 and 13.405
    // become "52.52,13.405".
    val call = apiService.getDeliveryEstimate(
      locale = locale,
      orderNumber = orderNumber,
      coordinates = "${coordinates.latitude},${coordinates.longitude}",
      radiusKm = radiusKm,
    )
    return withContext(Dispatchers.IO) {
      DeliveryEstimateCall(call, flinkLogger).execute()
    }
  }

  override suspend fun ordersDetails(
    locale: String,
    orderNumber: String,
  ): ApiResult<OrderDetailDto> {
    val call = apiService.getOrderDetail(
      locale = locale,
      orderNumber = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      OrderDetailCall(call, flinkLogger).execute()
    }
  }

  override suspend fun listFeedback(
    locale: String,
    orderNumber: String,
  ): ApiResult<HelpCenterDataDto> {
    val call = apiService.getOrderHelpTopics(
      locale = locale,
      orderNumber = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      OrderHelpTopicsCall(call, flinkLogger).execute()
    }
  }

  override suspend fun listHelpCenter(locale: String): ApiResult<HelpCenterDataDto> {
    val call = apiService.getHelpTopics(
      locale = locale,
    )
    return withContext(Dispatchers.IO) {
      HelpTopicsCall(call, flinkLogger).execute()
    }
  }

  /**
   * orderHistory, addAddress and updateAddress are not part of VelvaLorApi, so they can
   * only be reached through this class type.
   */
  suspend fun orderHistory(
    locale: String,
    pageSize: Int,
    filterActiveOrders: Boolean,
  ): ApiResult<OrderHistoryDto> {
    val call = apiService.getOrderHistory(
      locale = locale,
      pageSize = pageSize,
      filterActiveOrders = filterActiveOrders,
    )
    return withContext(Dispatchers.IO) {
      OrderHistoryCall(call, flinkLogger).execute()
    }
  }

  override suspend fun orderUpdate(
    locale: String,
    orderNumber: String,
  ): ApiResult<OrderTrackingUpdateDto> {
    val call = apiService.getOrderTrackingUpdates(
      locale = locale,
      orderNumber = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      OrderTrackingUpdateCall(call, flinkLogger).execute()
    }
  }

  override suspend fun orderUpdateBanners(orderNumber: String): ApiResult<List<OrderTrackingBannerDto>> {
    val call = apiService.getOrderTrackingBanners(
      orderNumber = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      OrderTrackingBannersCall(call, flinkLogger).execute()
    }
  }

  override suspend fun uploadImage(
    locale: String,
    orderNumber: String,
    file: File,
  ): ApiResult<String> {
    // The image is sent as a multipart part named "file", with the file's own name and a fixed
    // image/jpeg type. asRequestBody reads the file only when the body is written, so the file
    // must still exist when execute() runs.
    val call = apiService.uploadHelpImage(
      locale = locale,
      orderNumber = orderNumber,
      part = file.asRequestBody("image/jpeg".toMediaType()).let {
        MultipartBody.Part.createFormData(
          "file",
          file.name,
          it,
        )
      },
    )
    return withContext(Dispatchers.IO) {
      ImageUploadCall(call, flinkLogger).execute()
    }
  }

  override suspend fun submitFeedback(
    locale: String,
    orderNumber: String,
    selected: Int,
    tagImprovements: List<String>,
    tagPraise: List<String>,
    comment: String,
  ): ApiResult<Unit> {
    // The rating, both tag lists and the comment go together as one request body. Empty tag lists
    // are still sent.
    val call = apiService.postFeedback(
      locale = locale,
      orderNumber = orderNumber,
      feedback = FeedbackDto(
        selected = selected,
        tagImprovements = tagImprovements,
        tagPraise = tagPraise,
        comment = comment,
      ),
    )
    return withContext(Dispatchers.IO) {
      FeedbackSubmitCall(call, flinkLogger).execute()
    }
  }

  override suspend fun submitReport(
    locale: String,
    orderNumber: String,
    payload: List<SubmitReport>,
  ): ApiResult<Unit> {
    val call = apiService.submitHelpReport(
      locale = locale,
      orderNumber = orderNumber,
      payload = payload.map {
        HelpCenterReportDto(
          itemNumber = it.itemNumber,
          quantity = it.quantity,
          sku = it.sku,
          reason = it.reason,
          imageId = it.imageId,
        )
      },
    )
    return withContext(Dispatchers.IO) {
      ReportSubmitCall(call, flinkLogger).execute()
    }
  }

  suspend fun addAddress(address: Address): ApiResult<List<Address>> {
    val call = apiService.addAddress(
      address = address.toDto(),
    )
    return withContext(Dispatchers.IO) {
      AddAddressCall(call, flinkLogger).execute()
    }
  }

  suspend fun updateAddress(address: Address): ApiResult<List<Address>> {
    val call = apiService.updateAddress(
      address = address.toDto(),
    )
    // The reply is the full address list. A null body or list becomes an error result, not an
    // empty success.
    return withContext(Dispatchers.IO) {
      AddressListCall(call, flinkLogger).execute()
    }
  }
}

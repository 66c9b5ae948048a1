/*
 * Exposes suspend functions for orders, help-center content, feedback, reports and addresses on
 * top of VelvaLorApi2. Each function first builds a Retrofit Call from its arguments, which does
 * no network work yet. It then switches to Dispatchers.IO and hands that call, flinkLogger and a
 * mapping lambda to callApi. The lambda either returns the DTO unchanged or converts it to a
 * domain type. No state is kept beyond the service and the logger, so the functions can be called
 * in any order.
 */
package app.network.api

import address3.Address
import address3.Coordinate
import api.ApiResult
import api.callApi
import app.address4.toDomain
import app.address4.toDto
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.order.OrderDetail
import app.order.OrderTracking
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
import order.mapping.toOrderDetail
import order.mapping.toOrderDetails
import order.mapping.toTracking
import unnamed.OrderTrackingUpdateDto

class VelvaLorRepository internal constructor(
  internal val apiService: VelvaLorApi2,
  addressFormConfig: AddressFormConfig,
  val flinkLogger: RemoteLogger,
) {
  /**
   * Passes addressId to getHelpTopic as topicName and returns the HelpCenterDataDto without
   * mapping.
   */
  suspend fun addressesDelete(
    locale: String,
    addressId: String,
  ): ApiResult<HelpCenterDataDto> {
    val call = apiService.getHelpTopic(
      locale = locale,
      topicName = addressId,
    )
    // Only the call's execution runs on Dispatchers.IO; withContext resumes the caller's context
    // with the result.
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  /**
   * query and radiusKm are forwarded as topicName and order, and either may be null.
   */
  suspend fun addressesSearch(
    locale: String,
    query: String?,
    radiusKm: String?,
  ): ApiResult<ConversationDto> {
    val call = apiService.getHelpConversation(
      locale = locale,
      topicName = query,
      order = radiusKm,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  suspend fun deliveryStatus(
    locale: String,
    orderNumber: String,
  ): ApiResult<OrderTracking> {
    val call = apiService.getOrderTracking(
      locale = locale,
      orderId = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      // The mapper also receives orderNumber, passed through from the argument.
      callApi(call, flinkLogger) { it.toTracking(orderNumber) }
    }
  }

  suspend fun deliveryStatusIncludeAddress(
    locale: String,
    orderNumber: String,
    coordinates: Coordinate,
    radiusKm: String?,
  ): ApiResult<DeliveryEstimateDto> {
    val call = apiService.getDeliveryEstimate(
      locale = locale,
      hubSlug = orderNumber,
      deliveryCoords = "${coordinates.latitude},${coordinates.longitude}",
      cartId = radiusKm,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  /**
   * Converts the order DTO with toOrderDetail before it reaches the caller.
   */
  suspend fun ordersDetails(
    locale: String,
    orderNumber: String,
  ): ApiResult<OrderDetail> {
    val call = apiService.getOrderDetail(
      locale = locale,
      orderId = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it.toOrderDetail() }
    }
  }

  suspend fun listFeedback(
    locale: String,
    orderNumber: String,
  ): ApiResult<HelpCenterDataDto> {
    val call = apiService.getOrderHelpTopics(
      locale = locale,
      orderId = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  suspend fun listHelpCenter(locale: String): ApiResult<HelpCenterDataDto> {
    val call = apiService.getHelpTopics(
      locale = locale,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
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
  ): ApiResult<List<OrderDetail>> {
    // pageSize is sent as limit and filterActiveOrders as refundable; toOrderDetails maps the
    // whole history response to a list.
    val call = apiService.getOrderHistory(
      locale = locale,
      limit = pageSize,
      refundable = filterActiveOrders,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it.toOrderDetails() }
    }
  }

  suspend fun orderUpdate(
    locale: String,
    orderNumber: String,
  ): ApiResult<OrderTrackingUpdateDto> {
    val call = apiService.getOrderTrackingUpdates(
      locale = locale,
      orderId = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  suspend fun orderUpdateBanners(orderNumber: String): ApiResult<List<OrderTrackingBannerDto>> {
    val call = apiService.getOrderTrackingBanners(
      locale = orderNumber,
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  suspend fun uploadImage(
    locale: String,
    orderNumber: String,
    file: File,
  ): ApiResult<String> {
    val call = apiService.uploadHelpImage(
      locale = locale,
      orderId = orderNumber,
      filePart = file.asRequestBody("image/jpeg".toMediaType()).let {
        MultipartBody.Part.createFormData(
          "file",
          file.name,
          it,
        )
      },
    )
    return withContext(Dispatchers.IO) {
      // Only the id from the upload response is kept as the String result.
      callApi(call, flinkLogger) { it.id }
    }
  }

  suspend fun submitFeedback(
    locale: String,
    orderNumber: String,
    selected: Int,
    tagImprovements: List<String>,
    tagPraise: List<String>,
    comment: String,
  ): ApiResult<Unit> {
    // The rating, both tag lists and the comment are packed into a FeedbackDto for the
    // postFeedback endpoint declared in VelvaLorApi2.
    val call = apiService.postFeedback(
      locale = locale,
      orderNumber = orderNumber,
      feedback = FeedbackDto(
        rating = selected,
        improvementsSelected = tagImprovements,
        wentWellSelected = tagPraise,
        additionalFeedback = comment,
      ),
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  suspend fun submitReport(
    locale: String,
    orderNumber: String,
    payload: List<SubmitReport>,
  ): ApiResult<Unit> {
    val call = apiService.submitHelpReport(
      locale = locale,
      orderId = orderNumber,
      reports = payload.map {
        HelpCenterReportDto(
          itemId = it.itemId,
          quantity = it.quantity,
          sku = it.sku,
          reason = it.reason,
          photos = it.photos,
        )
      },
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it }
    }
  }

  /**
   * The address is converted with toDto, and the whole address list in the reply, not just the
   * added entry, is mapped back to domain objects.
   */
  suspend fun addAddress(address: Address): ApiResult<List<Address>> {
    val call = apiService.addAddress(
      address = address.toDto(),
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it.list.map { address -> address.toDomain() } }
    }
  }

  /**
   * This has the same shape as addAddress but goes through updateAddress.
   */
  suspend fun updateAddress(address: Address): ApiResult<List<Address>> {
    val call = apiService.updateAddress(
      address = address.toDto(),
    )
    return withContext(Dispatchers.IO) {
      callApi(call, flinkLogger) { it.list.map { address -> address.toDomain() } }
    }
  }

  suspend fun getAddressList(): ApiResult<List<Address>> = withContext(Dispatchers.IO) {
    // Calls getAddresses with a null locale and maps every returned entry.
    callApi(apiService.getAddresses(locale = null), flinkLogger) { it.list.map { address -> address.toDomain() } }
  }

  suspend fun getAddress(id: String): ApiResult<Address?> = withContext(Dispatchers.IO) {
    // Only the first entry of the returned list is converted; an empty list makes the mapper
    // return null.
    callApi(apiService.getAddressById(addressId = id), flinkLogger) { it.list.firstOrNull()?.toDomain() }
  }

  suspend fun getDefaultAddress(): ApiResult<Address?> = withContext(Dispatchers.IO) {
    // Uses the same first-entry rule as getAddress.
    callApi(apiService.getDefaultAddress(), flinkLogger) { it.list.firstOrNull()?.toDomain() }
  }

  suspend fun removeAddress(id: String): ApiResult<List<Address>> = withContext(Dispatchers.IO) {
    // Maps the address list carried by the delete reply.
    callApi(apiService.deleteAddress(addressId = id), flinkLogger) { it.list.map { address -> address.toDomain() } }
  }
}

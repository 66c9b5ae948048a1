/*
 * Implements the cart repository over the HTTP cart API. Each method builds a Retrofit call from
 * domain values, executes it on the IO dispatcher and turns the outcome into an ApiResult. A 2xx
 * response with a body is mapped through CartMapper. A non-2xx response becomes ApiResult.Error,
 * and the update methods first try parseError for known cart errors before falling back to
 * ApiErrorHandler. For IOException and other exceptions, the value of the handler's logError call
 * becomes the result. createCart and prepareCart hand their call to request helpers instead of
 * handling the response inline.
 */
package cart.remote

import api.ApiResult
import api.ErrorModel
import api.ExceptionErrorHandler
import api.IoErrorHandler
import api.NetworkErrorLogger
import app.cart.mapper.AddressMapper
import app.cart.mapper.CartMapper
import app.cart.mapper.toSlotModel
import app.cart.measurement.RemoteLogger
import app.cart3.CartError
import app.cart3.CartPrice
import app.cart3.CartProduct
import app.cart3.CartRepository
import app.cart3.RemoteCart
import app.cart3.SimplifiedCart
import app.cart3.VoucherDetails
import app.di.AddressFormConfig
import logging.Logger as AppLog
import app.network.error.ApiErrorHandler
import address3.Address
import address3.PlaceType
import com.melvotec.consumer.api.cart.impl.dto.CartAddressDto
import com.melvotec.consumer.api.cart.impl.dto.CartCoordinateDto
import com.melvotec.consumer.api.cart.impl.dto.CartErrorDto
import com.melvotec.consumer.api.cart.impl.dto.CartPriceDto
import com.melvotec.consumer.api.cart.impl.dto.CreateCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedProductWrapperDto
import com.melvotec.consumer.api.cart.impl.dto.UpdateCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.UpdateDeliveryInfoRequestDto
import com.melvotec.consumer.api.cart.impl.dto.UpdateRiderTipRequestDto
import com.squareup.moshi.Moshi
import delivery.TimeSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class RemoteCartRepository internal constructor(
  private val remoteCartService: CartApi,
  addressFormConfig: AddressFormConfig,
  private val flinkLogger: RemoteLogger
) : CartRepository {

  /**
   * Built once per repository and used only by parseError to read cart error bodies.
   */
  private val moshi = Moshi.Builder().build()

  /**
   * Re-reads the cart with a GET and sends no voucher data, so the result is whatever cart state
   * the server returns.
   */
  override suspend fun applyVoucher(
    hub: String,
    locale: String,
    cartId: String
  ): ApiResult<RemoteCart> {
    // The same hub string fills both the hub and hub-slug headers. The call is built on the
    // caller's thread, and only its execution moves to IO.
    val call = remoteCartService.getCart(
      hub,
      hub,
      locale,
      cartId
    )
    return withContext(Dispatchers.IO) {
      try {
        // execute() blocks until the response arrives, which is why the whole exchange runs inside
        // withContext(Dispatchers.IO).
        val response = call.execute()
        // This is the HTTP status code. isSuccessful holds for codes 200 through 299, so a 204
        // with no body lands in the null-body path below.
        val code = response.raw().code
        if (response.raw().isSuccessful) {
          // A missing body is thrown inside the try so the generic handler below reports it.
          val dto = response.body() ?: run {
            val url = call.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, CartMapper.toCart(dto))
        } else {
          // The error body can be read only once, so it is read into a string here. That string is
          // what the parser gets, and it is what the error carries when the parsed model has no
          // message.
          val errorBody = response.errorBody()?.string()
          val errorModelDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, flinkLogger)
          ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
        }
      } catch (e: IOException) {
        // On a network failure the request URL is logged before the error. This catch must stay
        // before the generic one, since IOException is also an Exception.
        val url = call.request().url.toString()
        AppLog.log("Url: %s", url)
        IoErrorHandler.logError(AppLog, "%s", arrayOf<Any>(e), e)
      } catch (e: Exception) {
        // Any other exception, including the IllegalStateException thrown for a missing body, is
        // reported through NetworkErrorLogger, and the URL logged is taken from the request it
        // returns.
        val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)").url.toString()
        AppLog.log("Url: %s", url)
        ExceptionErrorHandler.logError(AppLog, "%s", arrayOf<Any>(e), e)
      }
    }
  }

  /**
   * Sends the cart's delivery information: the selected address as both shipping and billing
   * address, plus the optional time slot.
   */
  override suspend fun addProducts(
    hub: String,
    locale: String,
    cartId: String,
    selectedAddress: Address,
    timeSlot: TimeSlot?
  ): ApiResult<Unit> {

    // Two separate DTOs are built from the same address, one for shipping and one for billing.
    val shippingAddressDto = AddressMapper.toSimplifiedAddress(selectedAddress)
    val billingAddressDto = AddressMapper.toSimplifiedAddress(selectedAddress)
    // A null time slot is sent as null.
    val timeSlotDto = timeSlot?.toSlotModel()

    val call = remoteCartService.updateDeliveryInfo(
      hub,
      hub,
      locale,
      cartId,
      UpdateDeliveryInfoRequestDto(
        shippingAddress = shippingAddressDto,
        billingAddress = billingAddressDto,
        timeSlot = timeSlotDto
      )
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = call.execute()
        val code = response.raw().code
        return@withContext if (response.raw().isSuccessful) {
          // The endpoint is typed Call<Unit>, so an empty success body is not an error here, and
          // null becomes Unit.
          val unit = response.body() ?: Unit
          ApiResult.Success(code, unit)
        } else {
          val errorBody = response.errorBody()?.string()
          // parseError recognises cart-specific codes such as an already paid cart. It returns
          // null only for a null or empty body or unreadable JSON, and only then does the generic
          // ApiErrorHandler parser build the error.
          val error = parseError(errorBody) ?: run {
            val errorModelDto = ApiErrorHandler.parseErrorBody(
              call.request().url,
              errorBody,
              flinkLogger
            )
            ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody)
          }
          ApiResult.Error(error)
        }
      } catch (e: IOException) {
        val url = call.request().url.toString()
        AppLog.log("Url: %s", url)
        IoErrorHandler.logError(
          AppLog,
          "%s",
          arrayOf<Any>(e),
          e
        )
      } catch (e: Exception) {
        val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)").url.toString()
        AppLog.log("Url: %s", url)
        ExceptionErrorHandler.logError(
          AppLog,
          "%s",
          arrayOf<Any>(e),
          e
        )
      }
    }
  }

  /**
   * Replaces the cart's lines, address, coordinates, promised delivery time and time slot in one
   * PUT, and returns the cart as the server then holds it.
   */
  override suspend fun updateProducts(
    hub: String,
    locale: String,
    cartId: String,
    selectedAddress: Address,
    products: List<CartProduct>?,
    promisedTime: Int,
    source: String,
    timeSlot: TimeSlot?
  ): ApiResult<RemoteCart> {
    // The country code goes as country; names and phone are always sent empty. buildingType
    // falls back to PlaceType.default when the address has none.
    val address = CartAddressDto(
      id = selectedAddress.remoteId,
      tag = selectedAddress.tag.name,
      city = selectedAddress.city,
      companyName = selectedAddress.companyName,
      country = selectedAddress.countryCode,
      firstName = "",
      lastName = "",
      phone = "",
      postalCode = selectedAddress.postCode,
      streetAddress1 = selectedAddress.streetAddress,
      streetAddress2 = null,
      houseNumber = selectedAddress.buildingNumber,
      floorNumber = selectedAddress.floorNumber,
      nameOnDoorbell = selectedAddress.nameOnDoorbell,
      buildingType = selectedAddress.buildingType?.name ?: PlaceType.default(),
      buildingLocation = selectedAddress.buildingLocation
    )
    // A null product list stays null in the request, while an empty list maps to an empty list.
    // Each entry keeps only SKU and quantity.
    val mapped = products?.map {
      SimplifiedProductWrapperDto(
        productSKU = it.productSKU,
        quantity = it.quantity
      )
    }

    // source is sent as its own header, and hub again fills both hub headers.
    val call = remoteCartService.updateCart(
      hub,
      hub,
      locale,
      source,
      cartId,
      UpdateCartRequestDto(
        shippingAddress = address,
        billingAddress = address,
        deliveryCoordinates = CartCoordinateDto(
          selectedAddress.coordinate.latitude,
          selectedAddress.coordinate.longitude
        ),
        lines = mapped,
        pdt = promisedTime,
        timeSlot = timeSlot?.toSlotModel()
      )
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = call.execute()
        val code = response.raw().code
        return@withContext if (response.raw().isSuccessful) {
          // A missing body is thrown inside the try so the generic handler below reports it.
          val remoteCart = response.body() ?: run {
            val url = call.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(
              flinkLogger,
              url,
              exception
            )
            throw exception
          }
          ApiResult.Success(code, CartMapper.toCart(remoteCart))
        } else {
          val errorBody = response.errorBody()?.string()
          // This uses the same fallback order as addProducts: the cart-specific error first, the
          // generic parser second.
          val error = parseError(errorBody) ?: run {
            val errorModelDto = ApiErrorHandler.parseErrorBody(
              call.request().url,
              errorBody,
              flinkLogger
            )
            ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody)
          }
          ApiResult.Error(error)
        }
      } catch (e: IOException) {
        val url = call.request().url.toString()
        AppLog.log("Url: %s", url)
        IoErrorHandler.logError(
          AppLog,
          "%s",
          arrayOf<Any>(e),
          e
        )
      } catch (e: Exception) {
        val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)").url.toString()
        AppLog.log("Url: %s", url)
        ExceptionErrorHandler.logError(
          AppLog,
          "%s",
          arrayOf<Any>(e),
          e
        )
      }
    }
  }

  /**
   * Sends the tip in minor units by scaling the amount by 100 and converting the result to an Int.
   */
  override suspend fun updateRiderTip(
    cartId: String,
    tip: CartPrice
  ): ApiResult<RemoteCart> {
    // Example: 2.50 becomes 250, and 1.005 becomes 100.500, whose fraction toInt drops, giving
    // 100.
    val amount =
      ((tip.amount * "100".toBigDecimal()).toInt())
    val dto = CartPriceDto(amount, tip.currency)
    val request =
      UpdateRiderTipRequestDto(dto)
    // This endpoint takes no hub or locale headers, only the cart id and the tip body.
    val call = remoteCartService.updateRiderTip(cartId, request)
    return withContext(Dispatchers.IO) {
      try {
        val response = call.execute()
        val code = response.raw().code
        if (response.raw().isSuccessful) {
          // A missing body is thrown inside the try so the generic handler below reports it.
          val dto = response.body() ?: run {
            val url = call.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, CartMapper.toCart(dto))
        } else {
          // Unlike the update methods, no cart-specific parsing is tried here, and the generic
          // parser alone builds the error.
          val errorBody = response.errorBody()?.string()
          val errorModelDto = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, flinkLogger)
          ApiResult.Error(ErrorModel(errorModelDto?.code, errorModelDto?.message ?: errorBody))
        }
      } catch (e: IOException) {
        val url = call.request().url.toString()
        AppLog.log("Url: %s", url)
        IoErrorHandler.logError(AppLog, "%s", arrayOf<Any>(e), e)
      } catch (e: Exception) {
        val url = NetworkErrorLogger.logRequestFailure(call, "request(...)", flinkLogger, e, "request(...)").url.toString()
        AppLog.log("Url: %s", url)
        ExceptionErrorHandler.logError(AppLog, "%s", arrayOf<Any>(e), e)
      }
    }
  }

  /**
   * Creates a cart with the given lines for the selected address, sent as both delivery and
   * billing address; the answer carries only the new cart's id.
   */
  suspend fun createCart(
    hub: String,
    locale: String,
    selectedAddress: Address,
    products: List<CartProduct>
  ): ApiResult<SimplifiedCart> {
    // Maps the address the same way as updateProducts: the country code as country, empty names
    // and phone, and the default building type when none is set.
    val address = CartAddressDto(
      id = selectedAddress.remoteId,
      tag = selectedAddress.tag.name,
      city = selectedAddress.city,
      companyName = selectedAddress.companyName,
      country = selectedAddress.countryCode,
      firstName = "",
      lastName = "",
      phone = "",
      postalCode = selectedAddress.postCode,
      streetAddress1 = selectedAddress.streetAddress,
      streetAddress2 = null,
      houseNumber = selectedAddress.buildingNumber,
      floorNumber = selectedAddress.floorNumber,
      nameOnDoorbell = selectedAddress.nameOnDoorbell,
      buildingType = selectedAddress.buildingType?.name ?: PlaceType.default(),
      buildingLocation = selectedAddress.buildingLocation
    )
    // The capability header gets a fixed value here rather than one supplied by the caller.
    val call = remoteCartService.createCart(
      hub,
      hub,
      locale,
      "adyen",
      CreateCartRequestDto(
        shippingAddress = address,
        billingAddress = address,
        deliveryCoordinates = CartCoordinateDto(
          selectedAddress.coordinate.latitude,
          selectedAddress.coordinate.longitude
        ),
        lines = products.map { SimplifiedProductWrapperDto(productSKU = it.productSKU, quantity = it.quantity) },
        notes = null
      )
    )
    // Executing the call and mapping its response are left to SimplifiedCartRequest, run on the IO
    // dispatcher like the other requests.
    return withContext(Dispatchers.IO) { SimplifiedCartRequest(call, flinkLogger).fetch() }
  }

  /**
   * Asks the backend whether the cart can be ordered as it is; the retry count goes as a header.
   */
  internal suspend fun prepareCart(
    hub: String,
    locale: String,
    retry: Int,
    cartId: String,
    body: PrepareCartRequestDto
  ): ApiResult<VoucherDetails> {
    // retry is passed through unchanged as the retry header value, and hub fills both hub headers.
    val call = remoteCartService.prepareCart(hub, hub, locale, retry, cartId, body)
    // Along with the call and logger, the repository itself is handed to PrepareCartRequest.
    return withContext(Dispatchers.IO) { PrepareCartRequest(call, flinkLogger, this@RemoteCartRepository).fetch() }
  }

  /**
   * Turns a cart error body into an ErrorModel whose details is a CartError. It returns null for a
   * null or empty body or when parsing throws, so callers can fall back to the generic parser.
   */
  internal fun parseError(errorBody: String?): ErrorModel? {
    if (errorBody.isNullOrEmpty()) return null
    return try {
      // A JSON null body makes fromJson return null. The code is then null and the result is
      // ErrorModel(null, UnknownError) rather than null.
      val errorResponse =
        moshi.adapter<CartErrorDto>(CartErrorDto::class.java).fromJson(errorBody)
      val code = errorResponse?.error?.code
      // Example: code already_paid gives CartAlreadyPaid. order_already_exists with order id abc
      // gives CartAlreadyOrdered(abc), but without an order id it gives UnknownError. Any other
      // code, or none, gives UnknownError.
      val error =
        if (code == "already_paid") CartError.CartAlreadyPaid
        else if (code == "order_already_exists") {
          val orderId = errorResponse?.order?.orderId
          if (orderId.isNullOrEmpty()) CartError.UnknownError else CartError.CartAlreadyOrdered(
            orderId
          )
        } else CartError.UnknownError
      // The raw code string is kept alongside the mapped CartError.
      ErrorModel(code, details = error)
    } catch (ex: Exception) {
      // Malformed JSON, or a body whose types do not match CartErrorDto, ends here, which lets the
      // caller use ApiErrorHandler instead.
      null
    }
  }

}

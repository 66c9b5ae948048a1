/*
 * Wraps blocking Retrofit calls to the checkout endpoints in suspend functions that return
 * ApiResult. Every overriding method follows the same path: it builds a Call from one of the two
 * services, executes it on Dispatchers.IO, and maps the outcome to one of three results. A 2xx
 * response with a body becomes Success, holding the HTTP code and a mapped or raw body. A non-2xx
 * response becomes Error, built from its parsed error body. Any thrown failure becomes Exception.
 * Five methods parse error bodies through ApiErrorHandler, while the two that call checkoutService
 * use the local parseError extension; no state is shared between calls beyond the injected
 * services and logger.
 */
package checkout

import api.ApiResult
import api.ErrorModel
import com.melvotec.consumer.api.checkout.impl.dto.CheckoutCartRequestDto
import com.melvotec.consumer.api.checkout.impl.dto.CheckoutErrorDto
import com.melvotec.consumer.api.checkout.impl.dto.RiderTipsResponseDto
import com.melvotec.consumer.api.checkout.impl.dto.SimplifiedOrderDetailDto
import com.squareup.moshi.Moshi
import app.di.AddressFormConfig
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cart.measurement.RemoteLogger
import mapper.toCheckoutDeliveryOptions
import mapper.toHomeDeliveryOptions
import mapper.toScheduleDeliveryOptions
import mapper.toValidationResult
import app.order.model.CheckoutDeliveryOptionsV2
import app.order.model.CheckoutError
import app.order.model.HomeDeliveryOptionsV2
import app.order.model.ScheduleDeliveryOptionsV2
import app.order.model.TrackingData
import app.order.model.ValidationDeliveryOptionsResult
import app.network.error.ApiErrorHandler
import timber.log.Timber

/**
 * The constructor receives addressFormConfig but stores it in no field and reads it nowhere in
 * this class.
 */
class CheckoutRepositoryImpl internal constructor(
  private val checkoutService: CheckoutService,
  private val checkoutBffService: CheckoutApi,
  addressFormConfig: AddressFormConfig,
  private val flinkLogger: RemoteLogger
) : app.checkout.api.CheckoutApi {

  /**
   * Parses a checkout error body, or returns null when it is empty or cannot be read.
   */
  private fun String?.parseError(): ErrorModel? {
    // An absent or empty body yields null, so callers fall back to ErrorModel(null, errorBody) and
    // keep the raw text (null or "") as the message.
    if (this.isNullOrEmpty()) {
      return null
    }

    return try {
      // Builds a fresh Moshi instance on every parse, so no adapter cache is shared between calls.
      val moshiGraph = Moshi.Builder().build()
      // fromJson returns null for a body that is the JSON literal null. In that case every field
      // below is null and the result is an ErrorModel of nulls rather than null, so the caller's
      // raw-text fallback is not used.
      val adapter = moshiGraph.adapter(CheckoutErrorDto::class.java).fromJson(this)

      val errorDto = CheckoutError(
        title = adapter?.title,
        message = adapter?.message,
        code = adapter?.code,
        trackingData = adapter?.trackingData?.let {
          // Copies the tracking fields one by one into the app model, so the DTO type does not
          // leak beyond this method.
          TrackingData(name = it.name, content = it.content, value = it.value)
        }
      )
      // Code and message appear both at the top level and inside details, so callers can read them
      // without casting details to CheckoutError.
      ErrorModel(
        code = adapter?.code,
        message = adapter?.message,
        details = errorDto
      )
    } catch (jsonParseException: Exception) {
      // Any failure, including malformed JSON or a mismatched field type, is swallowed here, and
      // the caller then keeps the unparsed body text.
      null
    }
  }

  override suspend fun createCheckoutCart(
    locale: String,
    latitude: String,
    longitude: String,
    intent: String,
    addressId: String?,
    cartId: String?
  ): ApiResult<ScheduleDeliveryOptionsV2>  {
    // Creating the Call does no network work; the request is sent only by execute() inside the IO
    // context below.
    val request = checkoutBffService.getScheduleDeliveryOptions(
      locale,
      latitude,
      longitude,
      intent,
      addressId,
      cartId
    )

    // execute() blocks the calling thread, so it runs on the IO dispatcher to keep it off the
    // caller's thread.
    return withContext(Dispatchers.IO) {
      try {
        val response = request.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          // Retrofit can return a null body on a 2xx response, for example on 204 or on an empty
          // body. Throwing here sends control to the general catch below, which returns
          // ApiResult.Exception instead of a Success with null.
          if (body == null) {
            // A successful response is expected to carry a body
            val url = request.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          // An exception thrown by the mapper is also caught by the general catch and turned into
          // ApiResult.Exception.
          ApiResult.Success(code, body.toScheduleDeliveryOptions())
        } else {
          // string() consumes the error stream. If reading it fails with an IOException, the
          // IOException branch handles it.
          val errorBody = response.errorBody()?.string()
          val errorModel = ApiErrorHandler.parseErrorBody(request.request().url, errorBody, flinkLogger)
          // The code comes only from the parsed model, while the message falls back to the raw
          // body. For example, an unparseable body "Bad gateway" gives ErrorModel(null, "Bad
          // gateway").
          ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        }
      } catch (e: IOException) {
        // I/O failures such as timeouts or lost connectivity are logged locally through Timber
        // only and are not sent to the remote logger.
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        // Unexpected failures, including the null-body exception above, are reported to the remote
        // logger before being returned as ApiResult.Exception.
        ApiErrorHandler.logUnexpectedError(flinkLogger, request.request().url, e)
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }
  }
  /**
   * Sends a POST to the cart checkout endpoint with the tip and delivery instructions, and returns
   * the order detail DTO without mapping.
   */
  override suspend fun updateItemQuantity(
    hub: String,
    locale: String,
    cartId: String,
    tipAmount: Double,
    deliveryInstructions: String
  ): ApiResult<SimplifiedOrderDetailDto>  {
    // The same hub value fills both the hub and hub-slug headers.
    val request = checkoutService.submitCheckout(
      hub,
      hub,
      locale,
      cartId,
      CheckoutCartRequestDto(
        tipAmount, deliveryInstructions
      )
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = request.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          if (body == null) {
            // A successful response is expected to carry a body
            val url = request.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, body)
        } else {
          val errorBody = response.errorBody()?.string()
          // Non-2xx bodies go through parseError rather than ApiErrorHandler. If parsing yields
          // null, the error keeps a null code and the raw body as its message.
          ApiResult.Error(errorBody.parseError() ?: ErrorModel(null, errorBody))
        }
      } catch (e: IOException) {
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        ApiErrorHandler.logUnexpectedError(flinkLogger, request.request().url, e)
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }
  }

 /**
  * Sends a POST with the same request body to the checkout-details endpoint, and handles it
  * exactly as updateItemQuantity does.
  */
 override suspend fun addItem(
    hub: String,
    locale: String,
    cartId: String,
    tipAmount: Double,
    deliveryInstructions: String
  ): ApiResult<SimplifiedOrderDetailDto>  {
    val request = checkoutService.fetchCheckoutDetails(
      hub,
      hub,
      locale,
      cartId,
      CheckoutCartRequestDto(
        tipAmount, deliveryInstructions
      )
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = request.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          if (body == null) {
            // A successful response is expected to carry a body
            val url = request.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, body)
        } else {
          val errorBody = response.errorBody()?.string()
          ApiResult.Error(errorBody.parseError() ?: ErrorModel(null, errorBody))
        }
      } catch (e: IOException) {
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        ApiErrorHandler.logUnexpectedError(flinkLogger, request.request().url, e)
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }
  }


  override suspend fun setDeliveryAddress(
    sessionId: String,
    lat: String,
    long: String,
    addressId: String?,
    cartId: String?
  ): ApiResult<CheckoutDeliveryOptionsV2>  {
    // The final argument to getCheckoutDeliveryOptions is always null here.
    val request = checkoutBffService.getCheckoutDeliveryOptions(
      sessionId,
      lat,
      long,
      addressId,
      cartId,
     null
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = request.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          if (body == null) {
            // A successful response is expected to carry a body
            val url = request.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, body.toCheckoutDeliveryOptions())
        } else {
          val errorBody = response.errorBody()?.string()
          val errorModel = ApiErrorHandler.parseErrorBody(request.request().url, errorBody, flinkLogger)
          ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        }
      } catch (e: IOException) {
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        ApiErrorHandler.logUnexpectedError(flinkLogger, request.request().url, e)
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }
  }

  /**
   * Fetches rider tips for the given cart id and returns the DTO unmapped on success.
   */
  override suspend fun getCart(
    cartId: String
  ): ApiResult<RiderTipsResponseDto>  {

    val request = checkoutBffService.getRiderTips(cartId)

    return withContext(Dispatchers.IO) {
      try {
        val response = request.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          if (body == null) {
            // A successful response is expected to carry a body
            val url = request.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, body)
        } else {
          val errorBody = response.errorBody()?.string()
          val errorModel = ApiErrorHandler.parseErrorBody(request.request().url, errorBody, flinkLogger)
          ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        }
      } catch (e: IOException) {
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        ApiErrorHandler.logUnexpectedError(flinkLogger, request.request().url, e)
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }
  }

  override suspend fun setPaymentMethod(
    locale: String,
    latitude: String,
    longitude: String,
    addressId: String?,
    cartId: String?
  ): ApiResult<HomeDeliveryOptionsV2>  {
    // The coordinates and the optional addressId and cartId are passed through unchanged. The
    // response is mapped to HomeDeliveryOptionsV2 on success.
    val request = checkoutBffService.getHomeDeliveryOptions(
      locale,
      latitude,
      longitude,
      addressId,
      cartId
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = request.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          if (body == null) {
            // A successful response is expected to carry a body
            val url = request.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          ApiResult.Success(code, body.toHomeDeliveryOptions())
        } else {
          val errorBody = response.errorBody()?.string()
          val errorModel = ApiErrorHandler.parseErrorBody(request.request().url, errorBody, flinkLogger)
          ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        }
      } catch (e: IOException) {
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        ApiErrorHandler.logUnexpectedError(flinkLogger, request.request().url, e)
        Timber.d("Url: %s", request.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }
  }

  /**
   * Unlike the other methods, this one takes its coordinates as Double values and passes them
   * straight to validateDeliveryOption.
   */
  override suspend fun updateDeliveryLocation(
    hub: String,
    locale: String,
    latitude: Double,
    longitude: Double,
    buildingName: String
  ): ApiResult<ValidationDeliveryOptionsResult> {
    val call = checkoutBffService.validateDeliveryOption(
      hub,
      locale,
      latitude,
      longitude,
      buildingName
    )

    return withContext(Dispatchers.IO) {
      try {
        val response = call.execute()
        if (response.isSuccessful) {
          val code = response.code()
          val body = response.body()
          if (body == null) {
            // A successful response is expected to carry a body
            val url = call.request().url
            val exception = IllegalStateException("$url : Unexpected null response body")
            ApiErrorHandler.logUnexpectedError(flinkLogger, url, exception)
            throw exception
          }
          // Only this path maps the response through toValidationResult. Errors and exceptions are
          // handled like the other BFF calls.
          ApiResult.Success(code, body.toValidationResult())
        } else {
          val errorBody = response.errorBody()?.string()
          val errorModel = ApiErrorHandler.parseErrorBody(call.request().url, errorBody, flinkLogger)
          ApiResult.Error(ErrorModel(errorModel?.code, errorModel?.message ?: errorBody))
        }
      } catch (e: IOException) {
        Timber.d("Url: %s", call.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      } catch (e: Exception) {
        ApiErrorHandler.logUnexpectedError(flinkLogger, call.request().url, e)
        Timber.d("Url: %s", call.request().url.toString())
        Timber.e(e, "%s", e)
        ApiResult.Exception(e)
      }
    }

  }
}

/*
 * Converts ValidationDeliveryOptionsResultDto to and from JSON. It hands error to the error DTO's
 * adapter and delivery_options to a List adapter built for CheckoutDeliveryOptionV2Dto elements.
 * fromJson requires is_valid and tracks the two optional keys in mask0. Unless both optional keys
 * appear, a cached reflective default-arguments constructor fills the absent ones with their
 * defaults.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ValidationDeliveryOptionsResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidationDeliveryOptionsResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_valid", "error",
      "delivery_options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isValid")

  private val errorAdapter: JsonAdapter<ValidationDeliveryOptionsErrorDto?> =
      moshi.adapter(ValidationDeliveryOptionsErrorDto::class.java, emptySet(), "error")

  /**
   * The element type has to be given through Types.newParameterizedType, because List::class.java
   * alone erases it.
   */
  private val deliveryOptionsAdapter: JsonAdapter<List<CheckoutDeliveryOptionV2Dto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutDeliveryOptionV2Dto::class.java),
      emptySet(), "deliveryOptions")

  @Volatile
  private var constructor: Constructor<ValidationDeliveryOptionsResultDto>? = null

  public override fun fromJson(reader: JsonReader): ValidationDeliveryOptionsResultDto {
    var isValid: Boolean? = null
    var error: ValidationDeliveryOptionsErrorDto? = null
    var deliveryOptions: List<CheckoutDeliveryOptionV2Dto>? = null
    // The 2 bit marks error and the 4 bit marks delivery_options; the 1 bit is never cleared
    // because isValid has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for is_valid fails here; a missing key fails after the loop with
          // missingProperty.
          isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
              "is_valid", reader)
        }
        1 -> {
          error = errorAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          deliveryOptions = deliveryOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with the 2 and 4 bits cleared. Example: a body of {"is_valid": true} alone
    // leaves mask0 at -1, so the reflective path runs and both optional fields get null.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with reflection-compatible argument names were provided.
      return ValidationDeliveryOptionsResultDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", "is_valid", reader),
        error = error,
        deliveryOptions = deliveryOptions
      )
    }
    // The parameter types follow the erased JVM signature: a primitive boolean for the non-null
    // isValid, a raw List for the list, then the mask and the marker.
    val localConstructor: Constructor<ValidationDeliveryOptionsResultDto> = this.constructor
        ?: ValidationDeliveryOptionsResultDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            ValidationDeliveryOptionsErrorDto::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructor = it
    }
    return localConstructor.newInstance(
      isValid ?: throw Util.missingProperty("isValid", "is_valid", reader),
      error,
      deliveryOptions,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidationDeliveryOptionsResultDto?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_valid")
    // isValid is non-null, so is_valid is always written as true or false.
    booleanAdapter.toJson(writer, value_.isValid)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("delivery_options")
    deliveryOptionsAdapter.toJson(writer, value_.deliveryOptions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ValidationDeliveryOptionsResultDto")
          .append(')')
    }
}

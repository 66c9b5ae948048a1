/*
 * Moshi adapter for PaymentMethodsResponseDto that hands the nested object to the PaymentMethodDto
 * adapter obtained from Moshi at construction. fromJson accepts only an object with a non-null
 * paymentMethod and ignores other keys. toJson writes that single key.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaymentMethodsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodsResponseDto>() {
  /**
   * 47 is the exact length: a 21-character prefix, a 25-character name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PaymentMethodsResponseDto").append(')')
  }


  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethodDto> = moshi.adapter(PaymentMethodDto::class.java, emptySet(), "paymentMethod")

  public override fun fromJson(reader: JsonReader): PaymentMethodsResponseDto {
    var paymentMethod: PaymentMethodDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter enforces its own required fields, so an inner object without apiKey
        // or config fails inside this call.
        0 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without paymentMethod, such as {}, throws here.
    return PaymentMethodsResponseDto(
      paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
          "paymentMethod", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PaymentMethodsResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.endObject()
  }
}

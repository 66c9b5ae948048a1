/*
 * Converts a JSON object with available, tokens and default keys to PaymentMethodsDto and back,
 * delegating each value to an adapter that Moshi builds for its type. fromJson reads the keys in
 * any order, skips unknown ones, and requires both arrays to be present and non-null while leaving
 * the default optional; toJson writes available, tokens and default in that order. A failure
 * inside any list element or the default object propagates and aborts the whole read.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentMethodsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available", "tokens", "default")

  /**
   * A parameterized List type makes Moshi supply a list adapter that parses each array element
   * with the PaymentMethodDto adapter.
   */
  private val listOfPaymentMethodDtoAdapter: JsonAdapter<List<PaymentMethodDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodDto::class.java),
      emptySet(), "paymentMethods")

  /**
   * The tokens list works the same way, with elements read by the TokenizedPaymentMethodDto
   * adapter.
   */
  private val listOfTokenizedPaymentMethodDtoAdapter: JsonAdapter<List<TokenizedPaymentMethodDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TokenizedPaymentMethodDto::class.java), emptySet(), "tokenizedPaymentMethods")

  private val defaultPaymentMethodDtoAdapter: JsonAdapter<DefaultPaymentMethodDto> =
      moshi.adapter(DefaultPaymentMethodDto::class.java, emptySet(), "defaultPaymentMethod")

  public override fun fromJson(reader: JsonReader): PaymentMethodsDto {
    var paymentMethods: List<PaymentMethodDto>? = null
    var tokenizedPaymentMethods: List<TokenizedPaymentMethodDto>? = null
    var defaultPaymentMethod: DefaultPaymentMethodDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An empty array [] yields an empty list and passes; a JSON null fails here.
        0 -> paymentMethods = listOfPaymentMethodDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentMethods", "available", reader)
        1 -> tokenizedPaymentMethods =
            listOfTokenizedPaymentMethodDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenizedPaymentMethods",
            "tokens", reader)
        // Unlike the lists, there is no null check: whatever the adapter returns, null included,
        // is stored, and an absent key leaves the default null.
        2 -> defaultPaymentMethod = defaultPaymentMethodDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PaymentMethodsDto(
      paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "available", reader),
      tokenizedPaymentMethods =
          tokenizedPaymentMethods ?: throw Util.missingProperty("tokenizedPaymentMethods", "tokens", reader),
      defaultPaymentMethod = defaultPaymentMethod
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    listOfPaymentMethodDtoAdapter.toJson(writer, value_.paymentMethods)
    writer.name("tokens")
    listOfTokenizedPaymentMethodDtoAdapter.toJson(writer, value_.tokenizedPaymentMethods)
    writer.name("default")
    defaultPaymentMethodDtoAdapter.toJson(writer, value_.defaultPaymentMethod)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsDto").append(')')
  }
}

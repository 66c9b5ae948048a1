/*
 * Serialises PaymentDetailsRequest to and from a one-key JSON object with Moshi, requiring sdkData
 * and ignoring any other keys on read.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaymentDetailsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentDetailsRequest>() {
  /**
   * 43 is the exact length: a 21-character prefix, a 21-character class name and one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PaymentDetailsRequest").append(')')
  }


  private val options: JsonReader.Options = JsonReader.Options.of("sdkData")

  private val sdkDataAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sdkData")

  public override fun fromJson(reader: JsonReader): PaymentDetailsRequest {
    var sdkData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result from the string adapter throws immediately and names sdkData in the error.
        0 -> sdkData = sdkDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkData",
            "sdkData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no sdkData key was seen, the local is still null, so this throws instead of building an
    // incomplete request: {} fails, while {"sdkData":"x"} passes.
    return PaymentDetailsRequest(
      sdkData = sdkData ?: throw Util.missingProperty("sdkData", "sdkData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PaymentDetailsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sdkData")
    sdkDataAdapter.toJson(writer, value.sdkData)
    writer.endObject()
  }
}

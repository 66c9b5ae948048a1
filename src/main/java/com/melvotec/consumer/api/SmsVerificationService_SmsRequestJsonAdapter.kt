/*
 * Converts SmsRequest to and from a JSON object with the keys country_code and mobile_number.
 * fromJson matches each name against a fixed options table and stores each string in a nullable
 * local. It builds the request only after the object closes, so the order of keys does not matter.
 * toJson writes both keys in a fixed order through one shared string adapter.
 */
package com.melvotec.consumer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SmsVerificationService_SmsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsVerificationService.SmsRequest>() {
  /**
   * The position in this list is what selectName returns, so 0 is country_code and 1 is
   * mobile_number in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "mobile_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  override fun fromJson(reader: JsonReader): SmsVerificationService.SmsRequest {
    var countryCode: String? = null
    var mobileNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
      // instead of being stored.
      when (reader.selectName(options)) {
        0 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        1 -> {
          mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber",
              "mobile_number", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared in the object is still null here and fails with a missing-property
    // error.
    return SmsVerificationService.SmsRequest(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobile_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsVerificationService.SmsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SmsVerificationService.SmsRequest").append(')')
    }
}

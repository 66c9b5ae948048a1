/*
 * Converts VerifyCodeRequest to and from a JSON object with three string keys: country_code,
 * mobile_number and code. fromJson reads the names in any order into nullable locals and skips
 * unknown keys. It constructs the request only after endObject. toJson writes the three keys in a
 * fixed order.
 */
package com.melvotec.consumer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SmsVerificationService_VerifyCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsVerificationService.VerifyCodeRequest>() {
  /**
   * The position in this list is the number selectName returns, so the when branches 0, 1 and 2
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "mobile_number",
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  override fun fromJson(reader: JsonReader): SmsVerificationService.VerifyCodeRequest {
    var countryCode: String? = null
    var mobileNumber: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"code":"1234","extra":1} sets code and skips extra through branch -1. It
      // then fails at construction because country_code never appeared.
      when (reader.selectName(options)) {
        0 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        1 -> {
          mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber",
              "mobile_number", reader)
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here can only mean the key was absent, since explicit JSON nulls already threw inside
    // the loop.
    return SmsVerificationService.VerifyCodeRequest(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobile_number",
            reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsVerificationService.VerifyCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * A capacity of 62 is exactly 21 characters of prefix, 40 of type name and 1 closing
   * parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SmsVerificationService.VerifyCodeRequest").append(')')
    }
}

/*
 * Converts VerificationStatusDataDto to and from a JSON object holding one required Boolean,
 * isPhoneVerified. fromJson ignores other keys. It rejects a null value at once and a missing key
 * after the object closes. toJson refuses a null DTO and writes the single key.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationStatusDataDtoJsonAdapter(moshi: Moshi) :
      JsonAdapter<VerificationStatusDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isPhoneVerified")

  /**
   * The local and the adapter drop the "is" prefix, but the JSON key and the DTO property keep it.
   */
  private val phoneVerifiedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPhoneVerified")

  public override fun fromJson(reader: JsonReader): VerificationStatusDataDto {
    var phoneVerified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phoneVerified = phoneVerifiedAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPhoneVerified", "isPhoneVerified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {} as input, phoneVerified stays null and missingProperty throws here.
    return VerificationStatusDataDto(
        isPhoneVerified = phoneVerified ?: throw Util.missingProperty("isPhoneVerified",
            "isPhoneVerified", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerificationStatusDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPhoneVerified")
    phoneVerifiedAdapter.toJson(writer, value_.isPhoneVerified)
    writer.endObject()
  }

  /**
   * The capacity of 47 = 21 + 25 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VerificationStatusDataDto").append(')') }
}

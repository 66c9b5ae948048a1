/*
 * Reads and writes UserStatusDto through Moshi, requires the single "is_sms_verified" boolean and
 * ignores any other keys in the object.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UserStatusDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStatusDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_sms_verified")

  /**
   * The last argument names the Kotlin property; the adapter itself reads and writes JSON true and
   * false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSmsVerified")

  override fun fromJson(reader: JsonReader): UserStatusDto {
    var isSmsVerified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only a JSON null for the flag reaches this throw; any other non-boolean value is left to
        // the boolean adapter to reject.
        0 -> isSmsVerified = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isSmsVerified", "is_sms_verified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing flag is never read as false: an empty object {} throws missingProperty here.
    return UserStatusDto(
        isSmsVerified = isSmsVerified ?: throw missingProperty("isSmsVerified", "is_sms_verified",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_sms_verified")
    booleanAdapter.toJson(writer, value_.isSmsVerified)
    writer.endObject()
  }

  /**
   * 35 = 21 characters of prefix + 13 of type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserStatusDto").append(')') }
}

/*
 * Moshi adapter for RegistrationStatusResponseDto, whose only field is optional. fromJson never
 * throws over a missing status and needs no required-field check. Unknown keys are skipped, and
 * toJson writes the status key.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationStatusResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationStatusResponseDto>() {
  /**
   * 51 is the exact length: a 21-character prefix, a 29-character name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("RegistrationStatusResponseDto").append(')')
  }


  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): RegistrationStatusResponseDto {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no status key, as in {}, status stays null and the DTO is still built.
    return RegistrationStatusResponseDto(
      status = status
    )
  }

  /**
   * Status is written even when null, and statusAdapter decides how a null is emitted.
   */
  public override fun toJson(writer: JsonWriter, `value`: RegistrationStatusResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}

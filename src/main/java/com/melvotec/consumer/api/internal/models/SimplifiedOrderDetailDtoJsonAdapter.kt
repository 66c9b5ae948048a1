/*
 * Maps SimplifiedOrderDetailDto to and from a JSON object with keys id, number,
 * confirmation_needed and confirmation_data. Two separate string adapters serve the string fields:
 * stringAdapter is used only where null must be rejected, and confirmationDataAdapter passes null
 * through. fromJson fills nullable locals, then enforces that id and number were present. toJson
 * emits the four names in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION_ERROR",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
)
public class SimplifiedOrderDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SimplifiedOrderDetailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "confirmation_needed",
      "confirmation_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean type, so a JSON null can be read as
   * null rather than failing as a primitive.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "confirmationNeeded")

  private val confirmationDataAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "confirmationData")

  public override fun toString(): String = "GeneratedJsonAdapter(SimplifiedOrderDetailDto)"

  public override fun fromJson(reader: JsonReader): SimplifiedOrderDetailDto {
    var id: String? = null
    var number: String? = null
    var confirmationNeeded: Boolean? = null
    var confirmationData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        // There is no null check here, so an absent confirmation_needed and a null one both leave
        // the field null, and the DTO cannot tell them apart.
        2 -> confirmationNeeded = booleanAdapter.fromJson(reader)
        3 -> confirmationData = confirmationDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and number are checked here; the two optional fields pass through as read.
    return SimplifiedOrderDetailDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        confirmationNeeded = confirmationNeeded,
        confirmationData = confirmationData
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SimplifiedOrderDetailDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("confirmation_needed")
    // A null optional value is handed to its adapter, and the writer's serializeNulls setting
    // decides whether the key is kept or dropped.
    booleanAdapter.toJson(writer, value.confirmationNeeded)
    writer.name("confirmation_data")
    confirmationDataAdapter.toJson(writer, value.confirmationData)
    writer.endObject()
  }
}

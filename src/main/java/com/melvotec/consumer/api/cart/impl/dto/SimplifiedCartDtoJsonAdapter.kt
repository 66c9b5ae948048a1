/*
 * Reads and writes SimplifiedCartDto as a one-key JSON object, {"id": ...}, using a single String
 * adapter fetched once from the given Moshi.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SimplifiedCartDto].
 */
internal class SimplifiedCartDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimplifiedCartDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): SimplifiedCartDto {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the input are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null id throws unexpectedNull. If the id key repeats, the last value is
        // kept.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    // If no id key was seen, missingProperty throws, so an empty object {} fails here.
    return SimplifiedCartDto(id = id ?: throw Util.missingProperty("id", "id", reader))
  }

  /**
   * A null value is rejected; wrap the adapter with nullSafe() to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value: SimplifiedCartDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * The capacity of 39 is 21 characters for "GeneratedJsonAdapter(", 17 for the type name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SimplifiedCartDto").append(')')
  }
}

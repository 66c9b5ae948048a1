/*
 * Converts OrderIdDto to and from a JSON object whose only recognized key is id; other keys are
 * skipped on read. The id must be a non-null string: an explicit null fails inside the loop, and
 * an absent key fails after endObject.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderIdDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderIdDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): OrderIdDto {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If id appears more than once, the later value overwrites the earlier one.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    reader.endObject()
    return OrderIdDto(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderIdDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * Capacity 32 is 21 for GeneratedJsonAdapter(, 10 for OrderIdDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("OrderIdDto").append(')')
  }
}

/*
 * Reads and writes the DeepLink origin, which has no fields of its own, as a JSON object. fromJson
 * consumes and discards every member and returns a new DeepLink. toJson writes an empty object, so
 * this adapter does not emit the type value.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CategoryTrackingOriginDto_DeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryTrackingOriginDto.DeepLink>() {
  /**
   * No names are listed, so selectName returns -1 for every key and each member is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * 56 is 21 for the prefix, plus 34 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CategoryTrackingOriginDto.DeepLink").append(')')
      }

  public override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.DeepLink {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryTrackingOriginDto.DeepLink()
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryTrackingOriginDto.DeepLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}

/*
 * Converts the Home category origin to and from a JSON object that holds one categoryId string.
 * fromJson scans all members, keeps categoryId and skips any other key. It builds Home only once
 * the object closes. toJson writes categoryId alone.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CategoryTrackingOriginDto_HomeJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryTrackingOriginDto.Home>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId")

  private val categoryIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  /**
   * The capacity of 52 matches the text: 21 for the prefix, 30 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CategoryTrackingOriginDto.Home").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.Home {
    var categoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here; if the key appears twice, the last value wins.
        0 -> categoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here, only after the object has been fully read.
    return CategoryTrackingOriginDto.Home(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryTrackingOriginDto.Home?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    categoryIdAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }
}

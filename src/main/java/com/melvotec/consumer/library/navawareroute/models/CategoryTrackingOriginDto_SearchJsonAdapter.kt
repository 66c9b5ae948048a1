/*
 * Maps the Search category origin to and from a JSON object with one required categoryId string,
 * laid out the same way as Home. Reading skips unknown keys and checks for the value after the
 * object ends. Writing emits only categoryId.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CategoryTrackingOriginDto_SearchJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryTrackingOriginDto.Search>() {
  /**
   * Only categoryId is matched: selectName gives 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId")

  private val categoryIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  /**
   * 54 is 21 for the prefix, plus 32 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CategoryTrackingOriginDto.Search").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.Search {
    var categoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for categoryId throws at once instead of being stored.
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
    // A missing categoryId is detected only here, after all members have been consumed.
    return CategoryTrackingOriginDto.Search(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryTrackingOriginDto.Search?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    categoryIdAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }
}

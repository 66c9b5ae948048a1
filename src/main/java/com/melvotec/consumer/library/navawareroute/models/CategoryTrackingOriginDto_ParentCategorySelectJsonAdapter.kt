/*
 * Converts the ParentCategorySelect origin to and from a JSON object with two required strings,
 * parentCategoryId and parentCategoryTitle. fromJson reads members in any order into nullable
 * locals and skips unknown keys. It builds the object only after endObject, checking that both
 * fields are present. toJson writes the two names in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CategoryTrackingOriginDto_ParentCategorySelectJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryTrackingOriginDto.ParentCategorySelect>() {
  /**
   * Position matters here: in fromJson's when, index 0 feeds parentCategoryId and index 1 feeds
   * parentCategoryTitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parentCategoryId", "parentCategoryTitle")

  /**
   * One string adapter is reused for both the id and the title.
   */
  private val parentCategoryIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "parentCategoryId")

  /**
   * 68 is 21 for the prefix, plus 46 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("CategoryTrackingOriginDto.ParentCategorySelect")
      .append(')') }

  public override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.ParentCategorySelect {
    var parentCategoryId: String? = null
    var parentCategoryTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parentCategoryId = parentCategoryIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parentCategoryId", "parentCategoryId", reader)
        // The title is checked the same way as the id, so an explicit null fails here rather than
        // at construction.
        1 -> parentCategoryTitle = parentCategoryIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parentCategoryTitle", "parentCategoryTitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so if both keys are missing, the error names
    // parentCategoryId.
    return CategoryTrackingOriginDto.ParentCategorySelect(
        parentCategoryId = parentCategoryId ?: throw Util.missingProperty("parentCategoryId",
            "parentCategoryId", reader),
        parentCategoryTitle = parentCategoryTitle ?: throw
            Util.missingProperty("parentCategoryTitle", "parentCategoryTitle", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryTrackingOriginDto.ParentCategorySelect?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentCategoryId")
    parentCategoryIdAdapter.toJson(writer, value_.parentCategoryId)
    writer.name("parentCategoryTitle")
    parentCategoryIdAdapter.toJson(writer, value_.parentCategoryTitle)
    writer.endObject()
  }
}

/*
 * Converts a row's text pair, a required title and a required subtitle, between JSON and
 * RowContentDto. Both strings pass through one non-null String delegate. fromJson reads them in
 * any order and builds the DTO after the closing brace, and toJson writes title before subtitle.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_RowContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.RowContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

  /**
   * Shared by title and subtitle; since the delegate is non-null, a JSON null for either key is
   * turned into unexpectedNull by fromJson.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Example: {"subtitle":"b","title":"a"} yields title a and subtitle b, because keys are matched
   * by name through options, not by position. If both keys are missing, missingProperty reports
   * title, since it is checked first.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.RowContentDto {
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.RowContentDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
    )
  }

  /**
   * A null DTO throws; otherwise both keys are written in a fixed order.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.RowContentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.RowContentDto)"
}

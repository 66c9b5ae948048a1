/*
 * Converts a table component, a required title and a required list of rows, between JSON and
 * TableComponentDto. Each row element is handed to Moshi's adapter for RowComponentDto, whose
 * content is a RowContentDto, so a table parses as a title plus rows of title and subtitle pairs.
 * fromJson reads both keys in any order and checks them after the closing brace, and toJson writes
 * title then content.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_TableComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.TableComponentDto>() {
  /**
   * Index 0 is title and 1 is content; the when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * List delegate whose elements go through the RowComponentDto adapter; an exception from any row
   * propagates out of fromJson, so the whole table fails.
   */
  private val contentAdapter: JsonAdapter<List<ProductDetailV1Dto.RowComponentDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductDetailV1Dto.RowComponentDto::class.java), emptySet(), "content")

  /**
   * A null title or content throws unexpectedNull during the loop, and a missing one throws
   * missingProperty after endObject. An empty content array is accepted and gives an empty list.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.TableComponentDto {
    var title: String? = null
    var content: List<ProductDetailV1Dto.RowComponentDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.TableComponentDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.TableComponentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.TableComponentDto)"
}

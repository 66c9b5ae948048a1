/*
 * Converts a row component, an object whose single required key content holds a RowContentDto,
 * between JSON and RowComponentDto. The nested object is parsed by the RowContentDto adapter that
 * Moshi supplies, and this adapter only unwraps and rewraps it.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_RowComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.RowComponentDto>() {
  /**
   * Only content gets index 0; every other key returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<ProductDetailV1Dto.RowContentDto> =
      moshi.adapter(ProductDetailV1Dto.RowContentDto::class.java, emptySet(), "content")

  /**
   * Example: {"content":{...},"id":3} skips id and wraps the parsed content. {"content":null}
   * fails with unexpectedNull, and {} fails with missingProperty after endObject.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.RowComponentDto {
    var content: ProductDetailV1Dto.RowContentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.RowComponentDto(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * A null DTO throws rather than writing JSON null; the nested value is written by the
   * RowContentDto delegate.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.RowComponentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.RowComponentDto)"
}

/*
 * Converts a text component, an object whose one required key content holds a TextContentDto,
 * between JSON and TextComponentDto. The nested object is read and written by Moshi's adapter for
 * TextContentDto, and this adapter only unwraps and rewraps it.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_TextComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.TextComponentDto>() {
  /**
   * content is index 0; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<ProductDetailV1Dto.TextContentDto> =
      moshi.adapter(ProductDetailV1Dto.TextContentDto::class.java, emptySet(), "content")

  /**
   * content is required: a JSON null throws unexpectedNull in the loop, absence throws
   * missingProperty after endObject, and extra keys are skipped. Example:
   * {"content":{"text":"Hi"}} gives a TextComponentDto wrapping a TextContentDto with text Hi.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.TextComponentDto {
    var content: ProductDetailV1Dto.TextContentDto? = null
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
    return ProductDetailV1Dto.TextComponentDto(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * A null DTO throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.TextComponentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.TextComponentDto)"
}

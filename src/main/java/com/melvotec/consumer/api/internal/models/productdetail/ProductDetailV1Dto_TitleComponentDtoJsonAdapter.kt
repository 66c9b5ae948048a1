/*
 * Converts a title component between JSON and TitleComponentDto. Its one required key content
 * holds a full text component, so a title nests two levels: {"content":{"content":{"text":...}}}.
 * The middle object goes through Moshi's adapter for TextComponentDto, which in turn asks for a
 * TextContentDto adapter for the inner one.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_TitleComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.TitleComponentDto>() {
  /**
   * content is index 0; other names yield -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Typed to TextComponentDto, not TextContentDto, which is why the JSON carries an extra content
   * wrapper.
   */
  private val contentAdapter: JsonAdapter<ProductDetailV1Dto.TextComponentDto> =
      moshi.adapter(ProductDetailV1Dto.TextComponentDto::class.java, emptySet(), "content")

  /**
   * A null content throws unexpectedNull in the loop, and a missing key throws missingProperty
   * after endObject. Example: {"content":{"content":{"text":"T"}}} gives a TitleComponentDto whose
   * content wraps text T.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.TitleComponentDto {
    var content: ProductDetailV1Dto.TextComponentDto? = null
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
    return ProductDetailV1Dto.TitleComponentDto(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * A null DTO throws; the nested component is written by the TextComponentDto delegate.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.TitleComponentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.TitleComponentDto)"
}

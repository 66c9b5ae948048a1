/*
 * Converts a title component JSON object to and from ProductDetailDto.TitleComponentDto. Its
 * single required member, "content", is a text component. With the TextComponentDto and
 * TextContentDto types declared in this package, a full title reads
 * {"content":{"content":{"text":"Hi"}}}. Each level checks only its own member and passes the
 * inner object to the adapter Moshi resolves for the next type.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_TitleComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.TitleComponentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Looked up once by the TextComponentDto class and reused for every call.
   */
  private val textComponentAdapter: JsonAdapter<ProductDetailDto.TextComponentDto> =
      moshi.adapter(ProductDetailDto.TextComponentDto::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): ProductDetailDto.TitleComponentDto {
    var content: ProductDetailDto.TextComponentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null component fails here, before any inner text is looked at.
        0 -> content = textComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A title with no "content" key throws here after the whole object has been read.
    return ProductDetailDto.TitleComponentDto(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.TitleComponentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // Writing mirrors reading: the nested component is written by the same resolved adapter that
    // parsed it.
    textComponentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.TitleComponentDto").append(')')
  }
}

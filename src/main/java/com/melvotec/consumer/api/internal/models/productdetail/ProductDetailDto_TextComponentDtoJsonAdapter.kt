/*
 * Converts a text component JSON object with one required member, "content", to and from
 * ProductDetailDto.TextComponentDto. The member's value is itself an object and is passed whole to
 * the adapter Moshi resolves for TextContentDto. For {"content":{"text":"Hi"}}, that adapter
 * parses the inner object, and this class only checks that the value was present and not null.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_TextComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.TextComponentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Resolved once at construction and reused for every read and write of the nested value.
   */
  private val textContentAdapter: JsonAdapter<ProductDetailDto.TextContentDto> =
      moshi.adapter(ProductDetailDto.TextContentDto::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): ProductDetailDto.TextComponentDto {
    var content: ProductDetailDto.TextContentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The delegate reads the whole inner object, so afterwards the reader is positioned at
        // this object's next member or its end.
        0 -> content = textContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A component with no "content" key, such as {}, fails here and is never built empty.
    return ProductDetailDto.TextComponentDto(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.TextComponentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    textContentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.TextComponentDto").append(')')
  }
}

/*
 * Converts the innermost text object, which has one required string key text, between JSON and
 * TextContentDto. The text component adapter asks Moshi for an adapter of this type for its
 * content.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_TextContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.TextContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  /**
   * Non-null delegate; a JSON null for text becomes unexpectedNull in fromJson.
   */
  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Example: {"text":"a","x":1} skips x and gives text a, while {} throws missingProperty for text
   * after endObject.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.TextContentDto {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.TextContentDto(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * A null DTO throws; text is written as given.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.TextContentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.TextContentDto)"
}

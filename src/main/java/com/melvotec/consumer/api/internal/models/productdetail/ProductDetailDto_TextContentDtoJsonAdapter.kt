/*
 * Converts the innermost text JSON object, with one required string member "text", to and from
 * ProductDetailDto.TextContentDto. Reading accepts members in any order and ignores extra ones:
 * {"style":"b","text":"Hi"} skips "style" and yields text "Hi".
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_TextContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.TextContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): ProductDetailDto.TextContentDto {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null is rejected rather than replaced with a default: {"text":null} throws here.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object is closed. A missing key throws a missing-property error
    // instead of the unexpected-null error above.
    return ProductDetailDto.TextContentDto(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.TextContentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // Output always holds exactly one member, so extra members read in are not written back.
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.TextContentDto").append(')')
  }
}

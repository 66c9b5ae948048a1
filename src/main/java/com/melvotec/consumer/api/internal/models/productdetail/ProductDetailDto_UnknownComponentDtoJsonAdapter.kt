/*
 * Reads any JSON object into an empty ProductDetailDto.UnknownComponentDto and writes every such
 * value back as {}. Its options list holds no names, so selectName returns -1 for every member,
 * and each one is skipped whatever its value.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDetailDto_UnknownComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.UnknownComponentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ProductDetailDto.UnknownComponentDto {
    // The input still has to be a JSON object. An array or a bare value makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The skipped members are not kept, so nothing from the input survives a round trip.
    return ProductDetailDto.UnknownComponentDto()
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.UnknownComponentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.UnknownComponentDto").append(')')
  }
}

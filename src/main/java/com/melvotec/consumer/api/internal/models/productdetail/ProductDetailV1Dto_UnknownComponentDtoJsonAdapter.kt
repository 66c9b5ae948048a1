/*
 * Reads any JSON object as an empty ProductDetailV1Dto.UnknownComponentDto and writes that value
 * back as {}. The options list is empty, so selectName never matches and every member goes to the
 * skip branch.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductDetailV1Dto_UnknownComponentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailV1Dto.UnknownComponentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String =
      "GeneratedJsonAdapter(ProductDetailV1Dto.UnknownComponentDto)"

  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.UnknownComponentDto {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested value whole, so {"a":{"b":[1]}} still yields one empty
          // instance.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.UnknownComponentDto(
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.UnknownComponentDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nothing is written between the braces, so any members in the input are lost on a round trip.
    writer.endObject()
  }
}

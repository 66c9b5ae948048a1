/*
 * Converts a tag object with one optional discount string between JSON and TagDto. fromJson
 * accepts a missing key, a null value and unknown keys alike, leaving discount null, so it never
 * raises a missing or null property error. toJson writes the one key back.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductDetailV1Dto_TagDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.TagDto>() {
  /**
   * discount maps to 0; other names give -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("discount")

  private val discountAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "discount")

  /**
   * Example: {} and {"discount":null} both yield a TagDto with discount null, while
   * {"discount":"x"} yields x.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.TagDto {
    var discount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> discount = discountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.TagDto(
        discount = discount,
    )
  }

  /**
   * discount is written even when null, and whether it then appears in the output depends on the
   * writer's serializeNulls setting. A null TagDto throws.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.TagDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("discount")
    discountAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.TagDto)"
}

/*
 * Converts a product list component, made of a title plus a list of recommended products, between
 * JSON and ProductListComponentDto. fromJson reads both keys in any order into nullable locals and
 * builds the DTO only after the closing brace, and toJson writes title then content. Each list
 * element is handled by whatever adapter Moshi provides for ProductDetailRecommendationProductDto,
 * so the rules for parsing an element live there.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductDetailV1Dto_ProductListComponentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailV1Dto.ProductListComponentDto>() {
  /**
   * selectName yields 0 for title, 1 for content and -1 for anything else; these indices drive the
   * when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Parameterized List type, so Moshi builds a list adapter whose element adapter is the one for
   * ProductDetailRecommendationProductDto. An empty JSON array gives an empty list, while a null
   * is rejected in fromJson.
   */
  private val contentAdapter: JsonAdapter<List<ProductDetailV1Dto.ProductDetailRecommendationProductDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductDetailV1Dto.ProductDetailRecommendationProductDto::class.java), emptySet(), "content")

  /**
   * Both keys are required: a null value throws unexpectedNull during the loop, and an absent key
   * throws missingProperty after endObject, with title checked first. Unknown keys are skipped,
   * and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): ProductDetailV1Dto.ProductListComponentDto {
    var title: String? = null
    var content: List<ProductDetailV1Dto.ProductDetailRecommendationProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDetailV1Dto.ProductListComponentDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ProductDetailV1Dto.ProductListComponentDto?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductDetailV1Dto.ProductListComponentDto)"
}

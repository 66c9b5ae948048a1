/*
 * Moshi adapter mapping ProductRecommendationsResponseDto to and from a JSON object with keys
 * title and products. Both fields are nullable, so neither a missing key nor an explicit null
 * raises an error; either one just leaves that field null.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProductRecommendationsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRecommendationsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "products")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The Kotlin property is recommendations but its JSON key is products, which is option index 1
   * below.
   */
  private val recommendationsAdapter: JsonAdapter<List<ProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java),
      emptySet(), "recommendations")

  public override fun fromJson(reader: JsonReader): ProductRecommendationsResponseDto {
    var title: String? = null
    var recommendations: List<ProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice keeps its last value; unknown keys are skipped, so added fields don't
      // break parsing.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> recommendations = recommendationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductRecommendationsResponseDto(
        title = title,
        recommendations = recommendations,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: ProductRecommendationsResponseDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written; for a null value, whether the pair appears depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, `value_`.title)
    writer.name("products")
    recommendationsAdapter.toJson(writer, `value_`.recommendations)
    writer.endObject()
  }

  /**
   * 55 = 21 prefix chars + 33 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ProductRecommendationsResponseDto").append(')') }
}

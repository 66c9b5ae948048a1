/*
 * Moshi adapter that reads and writes CartRecommendationsRequestDto as a JSON object with the
 * single key products. Reading walks the object's names and hands the list to an element-list
 * adapter built once in the constructor; writing always emits that one key.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartRecommendationsRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartRecommendationsRequestDto>() {
  /**
   * selectName returns 0 when the next name is products and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<List<RecommendationsRequestItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendationsRequestItemDto::class.java), emptySet(), "products")

  public override fun fromJson(reader: JsonReader): CartRecommendationsRequestDto {
    var products: List<RecommendationsRequestItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once; a repeated products key overwrites the earlier list, so
        // the last one wins.
        0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so an object without products, e.g. {} or {"sku": "a"}, fails
    // here.
    return CartRecommendationsRequestDto(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  /**
   * Null input throws instead of producing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: CartRecommendationsRequestDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, `value_`.products)
    writer.endObject()
  }

  /**
   * Capacity 51 fits exactly: 21 prefix chars, 29 for the class name, 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CartRecommendationsRequestDto").append(')') }
}

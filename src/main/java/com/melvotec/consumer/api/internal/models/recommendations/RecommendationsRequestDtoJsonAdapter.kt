/*
 * Converts RecommendationsRequestDto to and from a JSON object with "screenName" and "products".
 * Parsing stores each known member in a local and skips unknown ones. Once the object closes, it
 * requires both members to be present. Writing emits the two members in declaration order.
 * Conversion of the list items is handed to the adapter Moshi supplies for the parameterized
 * List<RecommendationsRequestItemDto> type.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RecommendationsRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationsRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("screenName", "products")

  private val screenNameAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "screenName")

  /**
   * Building a parameterized type keeps the element type, so Moshi can pick an item adapter; a raw
   * List class would carry no element type.
   */
  private val productsAdapter: JsonAdapter<List<RecommendationsRequestItemDto>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationsRequestItemDto::class.java), emptySet(), "products")

  public override fun toString(): String =
    "GeneratedJsonAdapter(RecommendationsRequestDto)"

  public override fun fromJson(reader: JsonReader): RecommendationsRequestDto {
    var screenName: String? = null
    var products: List<RecommendationsRequestItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> screenName = screenNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenName", "screenName",
            reader)
        // A null result for products throws unexpectedNull at once, while an absent key is
        // reported later by missingProperty; an empty array gives an empty list.
        1 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendationsRequestDto(
      screenName = screenName ?: throw Util.missingProperty("screenName", "screenName", reader),
      products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RecommendationsRequestDto?) {
    // A null value is rejected rather than written as JSON null; callers that need null output
    // must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("screenName")
    screenNameAdapter.toJson(writer, value.screenName)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }
}

/*
 * Moshi adapter for RecommendationsRequestItemDto, reading and writing an object with one required
 * string key, sku. Moshi's list adapter uses it for each element when
 * CartRecommendationsRequestDtoJsonAdapter handles its products list.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RecommendationsRequestItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationsRequestItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku")

  private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  public override fun fromJson(reader: JsonReader): RecommendationsRequestItemDto {
    var sku: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"sku": null} throws here through unexpectedNull rather than producing an item.
        0 -> sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} or an object holding only unknown keys throws missingProperty, so every decoded item has
    // a sku.
    return RecommendationsRequestItemDto(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
    )
  }

  /**
   * Null input throws; callers needing null support must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value_`: RecommendationsRequestItemDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    skuAdapter.toJson(writer, `value_`.sku)
    writer.endObject()
  }

  /**
   * 51 = 21 prefix chars + 29 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RecommendationsRequestItemDto").append(')') }
}

/*
 * Converts a row JSON object with two required string members, "title" and "subtitle", to and from
 * ProductDetailDto.RowContentDto with Moshi. fromJson reads each member once into a local slot and
 * builds the DTO only after endObject, so a missing member is reported only after the whole object
 * has been read. toJson writes both members in a fixed order, title first, through the same string
 * adapter.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_RowContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetailDto.RowContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

  /**
   * One String adapter serves both members. The final argument only labels the lookup and does not
   * limit the adapter to "title".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ProductDetailDto.RowContentDto {
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as {"title": null} fails here. A repeated key overwrites the
        // earlier value, so the last one wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked apart from null. {"title":"A"} gets through the loop but throws here for
    // subtitle.
    return ProductDetailDto.RowContentDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailDto.RowContentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.endObject()
  }

  /**
   * The buildString argument only sets the builder's starting capacity and does not change the
   * text.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ProductDetailDto.RowContentDto").append(')')
  }
}

/*
 * Reads and writes a product list wrapped in a JSON object whose only kept key is products, which
 * must be present and non-null; every other key is skipped, and toJson writes just that key.
 */
package com.melvotec.consumer.library.search

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Written for ListDto (@JsonClass(generateAdapter = true)), which had no generated adapter in the
// tree; same form as its neighbours' generated adapters.
internal class ListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  /**
   * The element type is kept in the parameterized type so Moshi resolves the adapter for DtoList
   * of ProductDto.
   */
  private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): ListDto {
    var products: DtoList<ProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If products appears twice, the later value wins.
        0 -> products = productsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} and an object with only unknown keys both end here with a missing-property error.
    return ListDto(
        products = products ?: throw Util.missingProperty("products", "products", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  /**
   * 29 is the label's exact length: 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ListDto").append(')') }
}

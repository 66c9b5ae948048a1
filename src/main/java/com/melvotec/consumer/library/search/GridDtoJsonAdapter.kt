/*
 * Reads and writes a product grid as a JSON object with an optional title, a required products
 * list and an optional button. fromJson gathers the three keys into locals, skipping any other
 * key, and only after the closing brace checks that products was present; toJson writes all three
 * keys in the same order.
 */
package com.melvotec.consumer.library.search

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.DeeplinkButtonDto
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Written for GridDto (@JsonClass(generateAdapter = true)), which had no generated adapter in the
// tree; same form as its neighbours' generated adapters.
internal class GridDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GridDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "products", "button")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The parameterized type keeps ProductDto as DtoList's element, so Moshi looks up the adapter
   * for that exact list type.
   */
  private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
      emptySet(), "products")

  private val nullableDeeplinkButtonDtoAdapter: JsonAdapter<DeeplinkButtonDto?> =
      moshi.adapter(DeeplinkButtonDto::class.java, emptySet(), "button")

  override fun fromJson(reader: JsonReader): GridDto {
    var title: String? = null
    var products: DtoList<ProductDto>? = null
    var button: DeeplinkButtonDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // A present key whose value decodes to null fails here; an absent key fails later as
        // missing.
        1 -> products = productsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        2 -> button = nullableDeeplinkButtonDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"title":"Top"} throws missing products; an object with products but no title or button
    // builds with both null.
    return GridDto(
        title = title,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        button = button,
    )
  }

  override fun toJson(writer: JsonWriter, value: GridDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.name("button")
    nullableDeeplinkButtonDtoAdapter.toJson(writer, value.button)
    writer.endObject()
  }

  /**
   * 29 is the label's exact length: 21 for the prefix, 7 for GridDto, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("GridDto").append(')') }
}

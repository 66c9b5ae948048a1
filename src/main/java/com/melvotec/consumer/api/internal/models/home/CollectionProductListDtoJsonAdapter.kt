/*
 * Maps CollectionProductListDto to and from a JSON object whose only key, "products", is required.
 * Its list is read and written by a DtoList<ProductDto> adapter obtained from Moshi, and unknown
 * keys are skipped on read.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json.adapter.DtoList

internal class CollectionProductListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionProductListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): CollectionProductListDto {
    var products: DtoList<ProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"products":null} fails here at once through unexpectedNull, while {} fails later, after
        // endObject, through missingProperty. Both reject the object, but with different errors.
        0 -> products = productsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CollectionProductListDto(
        products = products ?: throw Util.missingProperty("products", "products", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionProductListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  /**
   * The capacity 46 is 21 characters for "GeneratedJsonAdapter(", 24 for
   * "CollectionProductListDto" and 1 for ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CollectionProductListDto").append(')') }
}

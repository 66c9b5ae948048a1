/*
 * Reads and writes ProductListDto as an object with a single "products" array. The element type is
 * built with Types.newParameterizedType, so Moshi supplies a list adapter that passes each element
 * to the ProductStubDto adapter. fromJson requires the key and rejects a null array, but it
 * accepts an empty array and returns an empty list.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductListDtoJsonAdapter (moshi: Moshi) : JsonAdapter<ProductListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  /**
   * The type List<ProductStubDto> is spelled out this way because Kotlin generics are erased at
   * runtime, and List::class.java alone would lose the element type.
   */
  private val listOfProductStubDtoAdapter: JsonAdapter<List<ProductStubDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductStubDto::class.java),
      emptySet(), "productStubs")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductListDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductListDto {
    var productStubs: List<ProductStubDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Both errors name the property productStubs together with the JSON key products, because
        // the two names differ.
        0 -> productStubs = listOfProductStubDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productStubs", "products", reader)
      }
    }
    reader.endObject()
    if (productStubs == null) {
      throw Util.missingProperty("productStubs", "products", reader)
    }
    return ProductListDto(
        productStubs = productStubs,
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfProductStubDtoAdapter.toJson(writer, value.productStubs)
    writer.endObject()
  }
}

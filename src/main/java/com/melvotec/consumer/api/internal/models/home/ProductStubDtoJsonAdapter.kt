/*
 * Maps ProductStubDto to and from a two-key JSON object. sku is read through a non-null string
 * adapter and must be both present and non-null; this is checked on read and again after the
 * object closes. productContext uses a second string adapter whose result is stored without a
 * check, so it may be null or absent. toJson writes sku and then productContext.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductStubDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductStubDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku",
      "productContext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductStubDto").append(')')
  }

  /**
   * This differs from stringAdapter only in its nullable type, and the values it reads are never
   * null-checked.
   */
  private val stringAdapter1: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productContext")

  override fun fromJson(reader: JsonReader): ProductStubDto {
    var sku: String? = null
    var productContext: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
            reader)
        // A repeated productContext key overwrites the earlier value, so the last one wins.
        1 -> productContext = stringAdapter1.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"productContext":"c"} ends here with sku still null and throws a
    // missing-property error.
    if (sku == null) {
      throw Util.missingProperty("sku", "sku", reader)
    }
    return ProductStubDto(
        sku = sku,
        productContext = productContext,
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductStubDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("productContext")
    stringAdapter1.toJson(writer, value.productContext)
    writer.endObject()
  }
}

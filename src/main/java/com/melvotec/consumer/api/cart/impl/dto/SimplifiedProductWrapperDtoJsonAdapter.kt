/*
 * Converts SimplifiedProductWrapperDto to and from {"product_sku": ..., "quantity": ...}. A String
 * adapter and a Long adapter are fetched once from the given Moshi and reused on every call.
 * fromJson accepts the two keys in either order and skips any others.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SimplifiedProductWrapperDto].
 */
internal class SimplifiedProductWrapperDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimplifiedProductWrapperDto>() {
  /**
   * Index 0 is product_sku and index 1 is quantity, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_sku", "quantity")

  private val productSkuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productSKU")

  /**
   * The quantity is read as a Long. This adapter applies no bound, so zero and negative values are
   * accepted.
   */
  private val quantityAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "quantity")

  override fun fromJson(reader: JsonReader): SimplifiedProductWrapperDto {
    var productSku: String? = null
    var quantity: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // The unknown name is skipped first and then its value, which keeps the reader on the
          // next key.
          reader.skipValue()
        }
        0 -> productSku = productSkuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productSKU",
            "product_sku", reader)
        1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
      }
    }
    reader.endObject()
    // Both checks run after endObject. For example, {"quantity": 2} alone fails with
    // missingProperty for productSKU.
    return SimplifiedProductWrapperDto(
        productSKU = productSku ?: throw Util.missingProperty("productSKU", "product_sku", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  /**
   * A null value throws. Otherwise product_sku is always written before quantity.
   */
  override fun toJson(writer: JsonWriter, value: SimplifiedProductWrapperDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_sku")
    productSkuAdapter.toJson(writer, value.productSKU)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  /**
   * The capacity of 49 is 21 + 27 + 1: the prefix, the type name and ')'.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("SimplifiedProductWrapperDto").append(')')
  }
}

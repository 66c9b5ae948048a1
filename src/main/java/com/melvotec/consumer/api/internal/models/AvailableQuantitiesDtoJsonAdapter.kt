/*
 * Converts AvailableQuantitiesDto to and from a two-key JSON object. fromJson collects product_sku
 * and quantity into nullable locals and skips any other key. Once the object closes, it fails if
 * either key was absent. toJson writes both keys in that same order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] generated for [AvailableQuantitiesDto].
 */
@OptIn(ExperimentalStdlibApi::class)
class AvailableQuantitiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableQuantitiesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_sku", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productSKU")

  /**
   * quantity is read through the Long adapter, so a fractional or out-of-range number is rejected
   * rather than truncated.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "quantity")

  /**
   * 44 is the exact result length: 21 for the prefix, 22 for AvailableQuantitiesDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AvailableQuantitiesDto").append(')') }

  override fun fromJson(reader: JsonReader): AvailableQuantitiesDto {
    var productSKU: String? = null
    var quantity: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here, while an absent key fails only in the
        // constructor call below.
        0 -> productSKU = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productSKU", "product_sku", reader)
        1 -> quantity = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantity", "quantity", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailableQuantitiesDto(
        productSKU = productSKU ?:
            throw Util.missingProperty("productSKU", "product_sku", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailableQuantitiesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_sku")
    stringAdapter.toJson(writer, value_.productSKU)
    writer.name("quantity")
    longAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}

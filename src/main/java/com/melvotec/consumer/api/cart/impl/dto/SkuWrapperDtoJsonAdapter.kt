/*
 * Maps SkuWrapperDto to and from {"sku": ...} through a single String adapter fetched once from
 * the given Moshi.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SkuWrapperDto].
 */
internal class SkuWrapperDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SkuWrapperDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku")

  private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

  override fun fromJson(reader: JsonReader): SkuWrapperDto {
    var sku: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name and its value are both skipped, so the loop moves to the next key.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull. If the key repeats, the last value wins.
        0 -> sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
      }
    }
    reader.endObject()
    // For example, {"code": "x"} fails here: "code" was skipped, so sku is still null.
    return SkuWrapperDto(sku = sku ?: throw Util.missingProperty("sku", "sku", reader))
  }

  override fun toJson(writer: JsonWriter, value: SkuWrapperDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    skuAdapter.toJson(writer, value.sku)
    writer.endObject()
  }

  /**
   * The capacity of 35 is 21 + 13 + 1: the prefix, the type name and ')'.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SkuWrapperDto").append(')')
  }
}

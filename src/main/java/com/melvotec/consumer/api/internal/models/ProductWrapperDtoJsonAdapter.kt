/*
 * Converts ProductWrapperDto to and from JSON for Moshi. Reading walks the object key by key and
 * sends each known key, by its position in options, into a local variable. The DTO is built only
 * after the closing brace, so every required field must have appeared by then. Writing emits the
 * six keys in a fixed order through the same delegate adapters used for reading.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ProductWrapperDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductWrapperDto>() {
  /**
   * selectName returns the index of the matched name, so the when branches 0 to 5 depend on this
   * list's order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_name", "product_sku",
      "quantity", "unit_price", "total_price", "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java,
      emptySet(), "quantity")

  /**
   * unitPrice and totalPrice share this one PriceDto adapter; the last argument only labels the
   * property.
   */
  private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
      emptySet(), "unitPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): ProductWrapperDto {
    var productName: String? = null
    var productSku: String? = null
    var quantity: Long? = null
    var unitPrice: PriceDto? = null
    var totalPrice: PriceDto? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is simply reassigned, so the last value wins.
      when (reader.selectName(options)) {
        0 -> productName = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("name", "product_name", reader)
        1 -> productSku = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("sku", "product_sku", reader)
        2 -> quantity = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("quantity", "quantity", reader)
        3 -> unitPrice = priceDtoAdapter.fromJson(reader)
            ?: throw unexpectedNull("unitPrice", "unit_price", reader)
        4 -> totalPrice = priceDtoAdapter.fromJson(reader)
            ?: throw unexpectedNull("totalPrice", "total_price", reader)
        // Thumbnail is the only field that may be null, so an explicit null and an absent key both
        // end as null.
        5 -> thumbnail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // unexpectedNull above covers an explicit JSON null, while missingProperty here covers a
    // required key that never appeared at all.
    return ProductWrapperDto(
        name = productName ?: throw missingProperty("name", "product_name", reader),
        sku = productSku ?: throw missingProperty("sku", "product_sku", reader),
        quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
        unitPrice = unitPrice ?: throw missingProperty("unitPrice", "unit_price", reader),
        totalPrice = totalPrice ?: throw missingProperty("totalPrice", "total_price", reader),
        thumbnail = thumbnail,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductWrapperDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("product_sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("quantity")
    longAdapter.toJson(writer, value_.quantity)
    writer.name("unit_price")
    priceDtoAdapter.toJson(writer, value_.unitPrice)
    writer.name("total_price")
    priceDtoAdapter.toJson(writer, value_.totalPrice)
    // Whether a null thumbnail is actually written depends on the writer's serializeNulls setting.
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  /**
   * A capacity of 39 is exactly 21 characters of prefix, 17 of type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductWrapperDto").append(')') }
}

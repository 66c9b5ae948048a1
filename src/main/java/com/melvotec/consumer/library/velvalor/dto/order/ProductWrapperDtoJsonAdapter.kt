/*
 * Converts a JSON object with snake_case keys such as total_price to ProductWrapperDto and back
 * with Moshi. fromJson reads the seven known keys in any order into nullable locals, skips others,
 * and after the closing brace requires every value but thumbnail. toJson writes all seven keys in
 * the options order, whatever order the input had.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductWrapperDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductWrapperDto>() {
  /**
   * The order of these names fixes the indexes 0 to 6 that selectName returns in the when below;
   * inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "quantity",
      "total_price",
      "product_name",
      "product_sku",
      "thumbnail",
      "unit_price"
  )

  /**
   * Shared by id, product_name and product_sku despite its id label.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Long::class.java here is the primitive long type; a quantity that is not a whole number, such
   * as 2.5, fails to read.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "quantity")

  /**
   * One PriceDto adapter serves both total_price and unit_price.
   */
  private val priceDtoAdapter: JsonAdapter<PriceDto> =
      moshi.adapter(PriceDto::class.java, emptySet(), "totalPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnail")

  public override fun fromJson(reader: JsonReader): ProductWrapperDto {
    var id: String? = null
    var quantity: Long? = null
    var totalPrice: PriceDto? = null
    var name: String? = null
    var sku: String? = null
    var thumbnail: String? = null
    var unitPrice: PriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        2 -> totalPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price",
            reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "product_name", reader)
        4 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "product_sku", reader)
        // Only thumbnail is stored without a null check, so a null value, an absent key or a later
        // null duplicate all end as null.
        5 -> thumbnail = nullableStringAdapter.fromJson(reader)
        6 -> unitPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice", "unit_price",
            reader)
      }
    }
    // Consuming the closing brace first leaves the reader past this object, so an enclosing array
    // or object can keep reading.
    reader.endObject()
    // Required values are checked in constructor argument order, so if id and sku are both absent
    // the error names id.
    return ProductWrapperDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
      totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
      name = name ?: throw Util.missingProperty("name", "product_name", reader),
      sku = sku ?: throw Util.missingProperty("sku", "product_sku", reader),
      thumbnail = thumbnail,
      unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unit_price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductWrapperDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("quantity")
    longAdapter.toJson(writer, value_.quantity)
    writer.name("total_price")
    priceDtoAdapter.toJson(writer, value_.totalPrice)
    writer.name("product_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("product_sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("unit_price")
    priceDtoAdapter.toJson(writer, value_.unitPrice)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductWrapperDto").append(')')
  }
}

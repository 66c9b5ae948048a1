/*
 * Converts OrderHistoryDto to and from JSON by reading and writing its single orders array. Each
 * element is handled by whatever adapter Moshi resolves for OrderDetailDto as the list's element
 * type.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderHistoryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderHistoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val ordersAdapter: JsonAdapter<List<OrderDetailDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDetailDto::class.java),
      emptySet(), "orders")

  override fun fromJson(reader: JsonReader): OrderHistoryDto {
    var orders: List<OrderDetailDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than orders is skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for orders fails here and an absent key fails at construction. An empty
          // array is accepted and yields an empty list.
          orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders",
              reader)
        }
      }
    }
    reader.endObject()
    return OrderHistoryDto(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderHistoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    // Writes the list through the same element adapter used for reading, so orders round-trip in
    // their original order.
    ordersAdapter.toJson(writer, value.orders)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 for GeneratedJsonAdapter(, 15 for OrderHistoryDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("OrderHistoryDto").append(')')
  }
}

/*
 * Maps OrderDto to and from a JSON object whose only key, "id", is required and fills orderId; the
 * string is handled by an adapter from the supplied Moshi. Errors raised here name both the
 * property orderId and the JSON key id, so either can be searched for in logs.
 */
package com.melvotec.consumer.api.cart.impl.dto

internal class OrderDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<OrderDto>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "orderId")

  /**
   * Capacity 30 matches the 21 characters of "GeneratedJsonAdapter(", the 8 of "OrderDto" and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OrderDto").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): OrderDto {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws here at once, while an absent id only throws after endObject;
        // any other key is skipped.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("orderId",
            "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderDto(
        orderId = orderId ?: throw com.squareup.moshi.internal.Util.missingProperty("orderId", "id", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: OrderDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}

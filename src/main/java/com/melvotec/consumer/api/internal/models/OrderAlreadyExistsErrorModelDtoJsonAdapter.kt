/*
 * Parses and writes OrderAlreadyExistsErrorModelDto by handing each nested object to its own
 * adapter from Moshi. Both nested objects are optional, so a body that lacks either key still
 * yields a DTO with that field null. For {"error":{"code":"X"},"order":{"id":"7"}}, the error
 * adapter reads the first inner object and the order-id adapter reads the second, and both are
 * assembled at the end.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrderAlreadyExistsErrorModelDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderAlreadyExistsErrorModelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "order")

  private val errorCodeWrapperAdapter: JsonAdapter<ErrorCodeWrapper?> =
      moshi.adapter(ErrorCodeWrapper::class.java, emptySet(), "error")

  private val orderIdWrapperAdapter: JsonAdapter<OrderAlreadyExistsOrderIdWrapper?> =
    moshi.adapter(OrderAlreadyExistsOrderIdWrapper::class.java, emptySet(), "order")

  override fun fromJson(reader: JsonReader): OrderAlreadyExistsErrorModelDto {
    var error: ErrorCodeWrapper? = null
    var order: OrderAlreadyExistsOrderIdWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The chosen adapter reads the nested value in full, so afterwards the reader sits at the
      // outer object's next key.
      when (reader.selectName(options)) {
        0 -> error = errorCodeWrapperAdapter.fromJson(reader)
        1 -> order = orderIdWrapperAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderAlreadyExistsErrorModelDto(
        error = error,
        order = order
    )
  }

  /**
   * Writes error before order, each through its own nested adapter.
   */
  override fun toJson(writer: JsonWriter, value_: OrderAlreadyExistsErrorModelDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorCodeWrapperAdapter.toJson(writer, value_.error)
    writer.name("order")
    orderIdWrapperAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("OrderAlreadyExistsErrorModelDto").append(')') }
}

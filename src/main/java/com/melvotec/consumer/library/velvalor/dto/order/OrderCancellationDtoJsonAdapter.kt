/*
 * Maps OrderCancellationDto to and from JSON. The refund object goes to the adapter Moshi resolves
 * for PriceDto, and the reason goes to a nullable String adapter. Neither key is required, so {}
 * yields a DTO with both fields null, and unknown keys are skipped.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCancellationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCancellationDto>() {
  val options = JsonReader.Options.of("refund", "reason")

  /**
   * Resolved once, at construction. If Moshi cannot supply a PriceDto adapter, creating this
   * adapter throws instead of failing later in fromJson.
   */
  val refundAdapter = moshi.adapter<PriceDto?>(PriceDto::class.java, emptySet(), "refund")

  val reasonAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "reason")

  override fun fromJson(reader: JsonReader): OrderCancellationDto {
    var refund: PriceDto? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refund = refundAdapter.fromJson(reader)
        1 -> reason = reasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderCancellationDto(
        refund = refund,
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderCancellationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written as refund, then reason, whatever order they were read in.
    writer.beginObject()
    writer.name("refund")
    refundAdapter.toJson(writer, value.refund)
    writer.name("reason")
    reasonAdapter.toJson(writer, value.reason)
    writer.endObject()
  }

  /**
   * 42 = 21 + 20 + 1 characters, the exact length of GeneratedJsonAdapter(OrderCancellationDto).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrderCancellationDto").append(')') }
}

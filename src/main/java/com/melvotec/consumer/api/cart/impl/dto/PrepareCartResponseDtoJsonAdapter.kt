/*
 * Reads and writes PrepareCartResponseDto as one JSON object, dispatching each key by its index in
 * options to a per-field adapter taken from the supplied Moshi. Only status is required; the other
 * four fields stay null when their key is absent or holds JSON null. toJson writes all five names
 * in a fixed order, and whether null fields reach the output depends on the writer's
 * serializeNulls setting.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.melvotec.consumer.api.checkout.impl.dto.TrackingDataDto

internal class PrepareCartResponseDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PrepareCartResponseDto>() {
  /**
   * Order here fixes the indices used in fromJson: status 0, reason 1, order 2, items 3,
   * trackingData 4; reordering one side without the other sends values into the wrong field.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("status", "reason", "order", "items", "trackingData")

  private val statusAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "status")

  private val reasonAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "reason")

  private val orderAdapter: com.squareup.moshi.JsonAdapter<OrderDto?> =
      moshi.adapter(OrderDto::class.java, kotlin.collections.emptySet(), "order")

  private val unavailableSkusAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<SkuWrapperDto>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
      SkuWrapperDto::class.java), kotlin.collections.emptySet(), "unavailableSkus")

  private val trackingDataAdapter: com.squareup.moshi.JsonAdapter<TrackingDataDto?>
      = moshi.adapter(TrackingDataDto::class.java, kotlin.collections.emptySet(),
      "trackingData")

  /**
   * 44 = 21 for the prefix, 22 for "PrepareCartResponseDto" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PrepareCartResponseDto").append(')') }

  override
      fun fromJson(reader: com.squareup.moshi.JsonReader): PrepareCartResponseDto {
    var status: String? = null
    var reason: String? = null
    var order: OrderDto? = null
    var unavailableSkus: kotlin.collections.List<SkuWrapperDto>? = null
    var trackingData: TrackingDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status",
            "status", reader)
        // No null check for indices 1 to 4, because those properties are nullable; a repeated key
        // keeps its last value.
        1 -> reason = reasonAdapter.fromJson(reader)
        2 -> order = orderAdapter.fromJson(reader)
        // Example: {"status":"OK","items":[]} yields an empty unavailableSkus list, while omitting
        // items leaves it null.
        3 -> unavailableSkus = unavailableSkusAdapter.fromJson(reader)
        4 -> trackingData = trackingDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"reason":"x"} passes the loop but throws here, because status never arrived.
    return PrepareCartResponseDto(
        status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
        reason = reason,
        order = order,
        unavailableSkus = unavailableSkus,
        trackingData = trackingData
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PrepareCartResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("items")
    unavailableSkusAdapter.toJson(writer, value_.unavailableSkus)
    writer.name("trackingData")
    trackingDataAdapter.toJson(writer, value_.trackingData)
    writer.endObject()
  }
}

/*
 * Streams DeliveryTimePredictionDto to and from a single-key JSON object, where "delivery_time"
 * maps to deliveryTimePrediction. fromJson accepts the key anywhere among other keys and ignores
 * the rest. It fails if the key is absent or null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryTimePredictionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryTimePredictionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "deliveryTimePrediction")

  override fun fromJson(reader: JsonReader): DeliveryTimePredictionDto {
    var deliveryTimePrediction: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, selectName returns only 0 or -1. For {"eta":3,"delivery_time":25},
      // the first key is skipped and the result holds 25; if the key repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> deliveryTimePrediction = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryTimePrediction", "delivery_time", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryTimePredictionDto(
        deliveryTimePrediction = deliveryTimePrediction ?: throw
            Util.missingProperty("deliveryTimePrediction", "delivery_time", reader)
    )
  }

  /**
   * The output always has exactly one key, delivery_time.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryTimePredictionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery_time")
    intAdapter.toJson(writer, value_.deliveryTimePrediction)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DeliveryTimePredictionDto").append(')') }
}

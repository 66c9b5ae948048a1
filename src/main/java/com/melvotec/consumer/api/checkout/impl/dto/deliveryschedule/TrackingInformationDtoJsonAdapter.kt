/*
 * Converts TrackingInformationDto to and from a JSON object, handing each field to the Moshi
 * adapter for its nested type. Both constructor parameters are nullable and have no defaults, so
 * fromJson needs no mask and no reflection. A missing key simply stays null and the constructor is
 * called directly.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TrackingInformationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackingInformationDto>() {
  /**
   * The position of each name here is the index that selectName returns, and the branches in
   * fromJson match on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration_range",
      "time_window_range")

  private val durationRangeAdapter: JsonAdapter<DurationRangeDto?> =
      moshi.adapter(DurationRangeDto::class.java, emptySet(), "durationRange")

  private val timeWindowRangeAdapter: JsonAdapter<TimeWindowRangeDto?> =
      moshi.adapter(TimeWindowRangeDto::class.java, emptySet(), "timeWindowRange")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrackingInformationDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): TrackingInformationDto {
    var durationRange: DurationRangeDto? = null
    var timeWindowRange: TimeWindowRangeDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> durationRange = durationRangeAdapter.fromJson(reader)
        1 -> timeWindowRange = timeWindowRangeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key's whole value is consumed, nested objects included, so the keys after
          // it are still read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrackingInformationDto(
      durationRange = durationRange,
      timeWindowRange = timeWindowRange,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrackingInformationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration_range")
    durationRangeAdapter.toJson(writer, value_.durationRange)
    writer.name("time_window_range")
    timeWindowRangeAdapter.toJson(writer, value_.timeWindowRange)
    writer.endObject()
  }
}

/*
 * Maps ProductTrackingOriginDto.OrderDetails, which has no serialized fields, to and from an empty
 * JSON object.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductTrackingOriginDto_OrderDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.OrderDetails>() {
  /**
   * With no names registered, selectName returns -1 for every name, so fromJson skips each field
   * and builds OrderDetails from its no-argument constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.OrderDetails {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductTrackingOriginDto.OrderDetails()
  }

  public override fun toJson(writer: JsonWriter, value_: ProductTrackingOriginDto.OrderDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes an empty object, because no properties are serialized.
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(59) { append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.OrderDetails").append(')') }
}

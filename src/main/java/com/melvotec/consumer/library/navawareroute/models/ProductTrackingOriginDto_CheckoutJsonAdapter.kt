/*
 * Moshi JSON adapter for ProductTrackingOriginDto.Checkout, a value with no fields: reading
 * consumes one JSON object and drops its members, writing emits an empty object.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductTrackingOriginDto_CheckoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.Checkout>() {
  /**
   * No names are listed, so selectName answers -1 for each member and both name and value are
   * skipped; {"a":1} still yields a plain Checkout.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Checkout {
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
    return ProductTrackingOriginDto.Checkout()
  }

  override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.Checkout?) {
    // Null is refused here, so nullable properties of this type need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ProductTrackingOriginDto.Checkout)"
  }
}

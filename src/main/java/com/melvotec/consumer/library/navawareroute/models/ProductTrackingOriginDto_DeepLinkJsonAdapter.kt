/*
 * Moshi adapter for ProductTrackingOriginDto.DeepLink, a type with no serialized properties.
 * Reading consumes one JSON object, throws away every entry in it and returns a new DeepLink.
 * Writing always emits an empty object.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductTrackingOriginDto_DeepLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.DeepLink>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each entry goes to the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.DeepLink {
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
    return ProductTrackingOriginDto.DeepLink()
  }

  override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.DeepLink?) {
    // A null value is rejected; callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ProductTrackingOriginDto.DeepLink)"
  }
}

/*
 * Converts ProductTrackingOriginDto.OosBottomSheet to and from a JSON object with the keys oosSku,
 * parentTrackingScreenName and adInfo. The two strings are required, and adInfo is the only
 * property with a constructor default. fromJson records in a mask whether adInfo was read. It then
 * uses the plain constructor when adInfo was seen, and otherwise the reflectively found defaults
 * constructor cached in constructorRef. toJson writes all three keys in the same order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProductTrackingOriginDto_OosBottomSheetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.OosBottomSheet>() {
  /**
   * The when branches in fromJson depend on these positions: 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oosSku", "parentTrackingScreenName", "adInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oosSku")

  /**
   * Typed nullable because adInfo may be JSON null or absent.
   */
  private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> =
      moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

  @Volatile
  private var constructorRef: Constructor<ProductTrackingOriginDto.OosBottomSheet>? = null

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.OosBottomSheet {
    var oosSku: String? = null
    var parentTrackingScreenName: String? = null
    var adInfo: AdInfoTrackingDto? = null
    // Bits of parameters with default values are cleared once they are read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both strings are required. A present JSON null fails with unexpectedNull, and an absent
        // key fails later with missingProperty.
        0 -> oosSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oosSku", "oosSku",
            reader)
        1 -> parentTrackingScreenName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("parentTrackingScreenName", "parentTrackingScreenName", reader)
        // Clears bit 2 (value 4) even when the value read is null, so an explicit null replaces
        // the default.
        2 -> {
          adInfo = adInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With a single defaulted property, the expected mask is just -1 with bit 2 cleared,
    // 0xfffffffb. When adInfo is absent, the mask stays -1 and the else branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return ProductTrackingOriginDto.OosBottomSheet(
          oosSku = oosSku ?: throw Util.missingProperty("oosSku", "oosSku", reader),
          parentTrackingScreenName = parentTrackingScreenName ?: throw
          Util.missingProperty("parentTrackingScreenName", "parentTrackingScreenName", reader),
          adInfo = adInfo,
          )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values.
      val localConstructor: Constructor<ProductTrackingOriginDto.OosBottomSheet> = this.constructorRef ?:
          ProductTrackingOriginDto.OosBottomSheet::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, AdInfoTrackingDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask passes as the trailing int, followed by a null marker argument. The adInfo passed
      // here is null and is replaced by the default because bit 2 is set.
      return localConstructor.newInstance(
          oosSku ?: throw Util.missingProperty("oosSku", "oosSku", reader),
          parentTrackingScreenName ?: throw Util.missingProperty("parentTrackingScreenName",
              "parentTrackingScreenName", reader),
          adInfo,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.OosBottomSheet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are emitted in the options order. Null handling for adInfo is left to its adapter and
    // the writer.
    writer.name("oosSku")
    stringAdapter.toJson(writer, value.oosSku)
    writer.name("parentTrackingScreenName")
    stringAdapter.toJson(writer, value.parentTrackingScreenName)
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value.adInfo)
    writer.endObject()
  }

  /**
   * Capacity 61 is the exact length: 21 + 39 + 1 characters.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.OosBottomSheet").append(')')
       }
}

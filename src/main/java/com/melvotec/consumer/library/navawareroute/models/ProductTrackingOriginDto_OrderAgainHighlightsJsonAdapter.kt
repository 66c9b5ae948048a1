/*
 * Reads and writes the JSON object for ProductTrackingOriginDto.OrderAgainHighlights with Moshi.
 * Each field's value goes through a per-type adapter that is built once when this adapter is
 * created. fromJson collects fields into locals in any order and skips unknown names. It records
 * in a bit mask which of the three defaultable fields appeared, then either calls the constructor
 * directly or calls the default-argument constructor through a cached reflective lookup. toJson
 * writes all six names in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.cart.model.ProductContext

public class ProductTrackingOriginDto_OrderAgainHighlightsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.OrderAgainHighlights>() {
  /**
   * Each name's position is the index that selectName returns and that the when branches in
   * fromJson match, so reordering or inserting a name means renumbering those branches and their
   * mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackingType", "productIndex",
      "productContext", "prismCampaignId", "prismCampaignName", "adInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productIndex")

  private val productContextAdapter: JsonAdapter<ProductContext?> =
      moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prismCampaignId")

  private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> =
      moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

  @Volatile
  private var constructorCache: Constructor<ProductTrackingOriginDto.OrderAgainHighlights>? = null

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.OrderAgainHighlights {
    var trackingType: String? = null
    var productIndex: Int? = null
    var productContext: ProductContext? = null
    var prismCampaignId: String? = null
    var prismCampaignName: String? = null
    var adInfo: AdInfoTrackingDto? = null
    // All 32 bits start set, and branches 3 to 5 clear bits 3 to 5 (the parameter positions) when
    // their name is seen, even if the value is JSON null, so a bit still set means "use the
    // constructor default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails at once via unexpectedNull, while an absent name is caught
          // later by missingProperty when the object is built.
          trackingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "trackingType", "trackingType", reader)
        }
        1 -> {
          productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex",
              "productIndex", reader)
        }
        // productContext has no mask bit, so an absent name and a JSON null both leave it null for
        // the constructor.
        2 -> productContext = productContextAdapter.fromJson(reader)

        3 -> {
          prismCampaignId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          prismCampaignName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          adInfo = adInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, meaning all three defaultable fields were
    // present; for example, if adInfo is missing, mask0 ends as 0xffffffe7 and the reflective path
    // runs with bit 5 still set.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductTrackingOriginDto.OrderAgainHighlights(
        trackingType = trackingType ?: throw Util.missingProperty("trackingType", "trackingType",
            reader),
        productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex",
            reader),
        productContext = productContext,
        prismCampaignId = prismCampaignId,
        prismCampaignName = prismCampaignName,
        adInfo = adInfo
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorCache ?: ProductTrackingOriginDto.OrderAgainHighlights::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, ProductContext::class.java, String::class.java,
          String::class.java, AdInfoTrackingDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      // mask0 tells the constructor which parameters to default, and the trailing null fills the
      // marker slot.
      return localConstructor.newInstance(
        trackingType ?: throw Util.missingProperty("trackingType", "trackingType", reader),
        productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
        productContext,
        prismCampaignId,
        prismCampaignName,
        adInfo,
        mask0,
        null
      )
    }
  }

  /**
   * A null top-level value is rejected; otherwise every field name is written in this fixed order
   * whatever its value, so the output order never depends on the order of the input.
   */
  override fun toJson(writer: JsonWriter, value_: ProductTrackingOriginDto.OrderAgainHighlights?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingType")
    stringAdapter.toJson(writer, value_.trackingType)
    writer.name("productIndex")
    intAdapter.toJson(writer, value_.productIndex)
    writer.name("productContext")
    productContextAdapter.toJson(writer, value_.productContext)
    writer.name("prismCampaignId")
    nullableStringAdapter.toJson(writer, value_.prismCampaignId)
    writer.name("prismCampaignName")
    nullableStringAdapter.toJson(writer, value_.prismCampaignName)
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value_.adInfo)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(67) { append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.OrderAgainHighlights").append(')') }
}

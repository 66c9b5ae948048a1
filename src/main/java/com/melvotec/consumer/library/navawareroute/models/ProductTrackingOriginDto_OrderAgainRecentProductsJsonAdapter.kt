/*
 * Serializes ProductTrackingOriginDto.OrderAgainRecentProducts to and from a JSON object with
 * Moshi, using adapters for each field type built once from the given Moshi instance. fromJson
 * reads fields in any order, skips unknown names, and rejects JSON null for trackingType and
 * productIndex. It tracks the three defaultable fields in a bit mask, choosing between the direct
 * constructor and a cached reflective default-argument constructor. toJson writes the six names
 * back in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.cart.model.ProductContext

public class ProductTrackingOriginDto_OrderAgainRecentProductsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.OrderAgainRecentProducts>() {
  /**
   * Indexes here are what selectName returns and what the when branches in fromJson match; a
   * reordered list silently maps values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackingType", "productIndex",
      "productContext", "prismCampaignId", "prismCampaignName", "adInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productIndex")

  private val productContextAdapter: JsonAdapter<ProductContext?> =
      moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

  /**
   * Used for both campaign strings, which may legitimately be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prismCampaignId")

  private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> =
      moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

  @Volatile
  private var constructorCache: Constructor<ProductTrackingOriginDto.OrderAgainRecentProducts>? =
      null

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.OrderAgainRecentProducts {
    var trackingType: String? = null
    var productIndex: Int? = null
    var productContext: ProductContext? = null
    var prismCampaignId: String? = null
    var prismCampaignName: String? = null
    var adInfo: AdInfoTrackingDto? = null
    // Every bit starts set; cases 3 to 5 clear bits 3 to 5, matching parameter positions, whenever
    // the name is present, including when the value is JSON null.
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
          // JSON null fails immediately, and an absent name is reported by missingProperty at
          // construction.
          trackingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "trackingType", "trackingType", reader)
        }
        1 -> {
          productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex",
              "productIndex", reader)
        }
        // No mask bit for productContext, so an absent name and a null value both reach the
        // constructor as null.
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
    // Equal only when bits 3, 4 and 5 are all cleared; for example, with prismCampaignName
    // missing, mask0 is 0xffffffd7 and the reflective path applies that parameter's default.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductTrackingOriginDto.OrderAgainRecentProducts(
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
      // Looks up the six declared parameter types plus the Int mask and the marker type, so it
      // must change whenever the class's constructor does.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorCache ?: ProductTrackingOriginDto.OrderAgainRecentProducts::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, ProductContext::class.java, String::class.java,
          String::class.java, AdInfoTrackingDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      // mask0 selects the defaulted parameters, and the final null fills the marker argument.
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
   * A null top-level value throws; otherwise all six names are written in a fixed order regardless
   * of input order.
   */
  override fun toJson(writer: JsonWriter,
      value_: ProductTrackingOriginDto.OrderAgainRecentProducts?) {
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
      buildString(71) { append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.OrderAgainRecentProducts").append(')') }
}

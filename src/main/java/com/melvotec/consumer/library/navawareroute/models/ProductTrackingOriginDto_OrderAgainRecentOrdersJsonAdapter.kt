/*
 * Converts ProductTrackingOriginDto.OrderAgainRecentOrders to and from a JSON object with Moshi,
 * using per-type adapters created once from the given Moshi instance. fromJson gathers up to seven
 * named fields in any order and skips unknown names. It records in a bit mask which of the three
 * defaultable fields appeared. A full mask calls the constructor directly; otherwise a cached
 * reflective default-argument constructor fills the gaps. trackingType and both campaign strings
 * share one String adapter and are not null-checked.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.cart.model.ProductContext

public class ProductTrackingOriginDto_OrderAgainRecentOrdersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.OrderAgainRecentOrders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackingType", "productIndex",
      "listPosition", "productContext", "prismCampaignId", "prismCampaignName", "adInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingType")

  /**
   * Shared by productIndex and listPosition, and fromJson rejects a JSON null for both.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productIndex")

  private val productContextAdapter: JsonAdapter<ProductContext?> =
      moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

  private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> =
      moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

  @Volatile
  private var constructorCache: Constructor<ProductTrackingOriginDto.OrderAgainRecentOrders>? =
      null

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.OrderAgainRecentOrders {
    var trackingType: String? = null
    var productIndex: Int? = null
    var listPosition: Int? = null
    var productContext: ProductContext? = null
    var prismCampaignId: String? = null
    var prismCampaignName: String? = null
    var adInfo: AdInfoTrackingDto? = null
    // Starts with every bit set; seeing prismCampaignId, prismCampaignName or adInfo clears bit 4,
    // 5 or 6 (their parameter positions), even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // No null check here: a JSON null and an absent name both leave trackingType null, and
        // that null is passed on unchanged on either construction path.
        0 -> trackingType = stringAdapter.fromJson(reader)
        1 -> {
          productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex",
              "productIndex", reader)
        }
        2 -> {
          // A JSON null throws unexpectedNull right away, while a missing name throws
          // missingProperty only when the object is constructed.
          listPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listPosition",
              "listPosition", reader)
        }
        3 -> productContext = productContextAdapter.fromJson(reader)

        4 -> {
          prismCampaignId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          prismCampaignName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          adInfo = adInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with bits 4, 5 and 6 cleared; for example, with only prismCampaignId
    // present, mask0 is 0xffffffef, so the reflective constructor runs and bits 5 and 6 select the
    // defaults for prismCampaignName and adInfo.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductTrackingOriginDto.OrderAgainRecentOrders(
        trackingType = trackingType,
        productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex",
            reader),
        listPosition = listPosition ?: throw Util.missingProperty("listPosition", "listPosition",
            reader),
        productContext = productContext,
        prismCampaignId = prismCampaignId,
        prismCampaignName = prismCampaignName,
        adInfo = adInfo
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorCache ?: ProductTrackingOriginDto.OrderAgainRecentOrders::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ProductContext::class.java,
          String::class.java, String::class.java, AdInfoTrackingDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache =
              it }
      // The trailing null fills the marker slot, and mask0 drives which parameters take their
      // defaults.
      return localConstructor.newInstance(
        trackingType,
        productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
        listPosition ?: throw Util.missingProperty("listPosition", "listPosition", reader),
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
   * Rejects a null top-level value and otherwise emits all seven names in a fixed order;
   * trackingType and the campaign strings go through the String adapter even when they are null.
   */
  override fun toJson(writer: JsonWriter,
      value_: ProductTrackingOriginDto.OrderAgainRecentOrders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingType")
    stringAdapter.toJson(writer, value_.trackingType)
    writer.name("productIndex")
    intAdapter.toJson(writer, value_.productIndex)
    writer.name("listPosition")
    intAdapter.toJson(writer, value_.listPosition)
    writer.name("productContext")
    productContextAdapter.toJson(writer, value_.productContext)
    writer.name("prismCampaignId")
    stringAdapter.toJson(writer, value_.prismCampaignId)
    writer.name("prismCampaignName")
    stringAdapter.toJson(writer, value_.prismCampaignName)
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value_.adInfo)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(69) { append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.OrderAgainRecentOrders").append(')') }
}

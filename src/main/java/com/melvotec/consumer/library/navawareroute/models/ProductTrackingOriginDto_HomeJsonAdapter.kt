/*
 * Converts ProductTrackingOriginDto.Home to and from a JSON object, passing each property to a
 * sub-adapter taken from Moshi at construction. fromJson reads keys into local nullable slots and
 * keeps a bit mask of which defaulted properties (prismCampaignId, prismCampaignName, adInfo) were
 * seen. It then calls either the plain constructor or a defaults constructor found by reflection
 * and cached in constructorRef. Unknown keys are skipped, a repeated key keeps its last value, and
 * toJson writes all six properties in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.cart.model.ProductContext

class ProductTrackingOriginDto_HomeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.Home>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * on those positions, so the order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productPlacementTracking", "productIndex",
      "productContext", "prismCampaignId", "prismCampaignName", "adInfo")

  private val productPlacementTrackingAdapter: JsonAdapter<ProductPlacementTracking> =
      moshi.adapter(ProductPlacementTracking::class.java, emptySet(), "productPlacementTracking")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productIndex")

  private val productContextAdapter: JsonAdapter<ProductContext> =
      moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

  /**
   * Shared by both prism fields and typed nullable, because either one may hold JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "prismCampaignId")

  private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> =
      moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

  @Volatile
  private var constructorRef: Constructor<ProductTrackingOriginDto.Home>? = null

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Home {
    // Bits of parameters with default values are cleared once they are read.
    var mask0 = -1
    var productPlacementTracking: ProductPlacementTracking? = null
    var productIndex: Int? = null
    var productContext: ProductContext? = null
    var prismCampaignId: String? = null
    var prismCampaignName: String? = null
    var adInfo: AdInfoTrackingDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // These three properties have no default, so a key present with JSON null fails at once
        // with unexpectedNull.
        0 -> productPlacementTracking = productPlacementTrackingAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productPlacementTracking", "productPlacementTracking", reader)
        1 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex",
            "productIndex", reader)
        2 -> productContext = productContextAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productContext", "productContext", reader)
        // Clears bit 3 (value 8). An explicit JSON null still clears it, so null replaces the
        // default instead of being filled in.
        3 -> {
          prismCampaignId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          prismCampaignName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          adInfo = adInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared (8+16+32=56), meaning all three defaulted keys
    // were read. If only prismCampaignId arrived, the mask is 0xfffffff7 and the else branch runs
    // with bits 4 and 5 still set.
    if (mask0 == 0xffffffc7.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return ProductTrackingOriginDto.Home(
          productPlacementTracking = productPlacementTracking ?: throw
          Util.missingProperty("productPlacementTracking", "productPlacementTracking", reader),
          productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
          productContext = productContext ?: throw Util.missingProperty("productContext", "productContext",
              reader),
          prismCampaignId = prismCampaignId,
          prismCampaignName = prismCampaignName,
          adInfo = adInfo,
          )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values.
      val localConstructor: Constructor<ProductTrackingOriginDto.Home> = this.constructorRef ?:
          ProductTrackingOriginDto.Home::class.java.getDeclaredConstructor(ProductPlacementTracking::class.java,
          Int::class.javaPrimitiveType, ProductContext::class.java, String::class.java, String::class.java,
          AdInfoTrackingDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. Absent
      // required keys fail with missingProperty before the call is made.
      return localConstructor.newInstance(
          productPlacementTracking ?: throw Util.missingProperty("productPlacementTracking",
              "productPlacementTracking", reader),
          productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
          productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
          prismCampaignId,
          prismCampaignName,
          adInfo,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.Home?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, nullable ones included. How a null is
    // rendered is left to the sub-adapters and the writer.
    writer.name("productPlacementTracking")
    productPlacementTrackingAdapter.toJson(writer, value.productPlacementTracking)
    writer.name("productIndex")
    intAdapter.toJson(writer, value.productIndex)
    writer.name("productContext")
    productContextAdapter.toJson(writer, value.productContext)
    writer.name("prismCampaignId")
    stringAdapter.toJson(writer, value.prismCampaignId)
    writer.name("prismCampaignName")
    stringAdapter.toJson(writer, value.prismCampaignName)
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value.adInfo)
    writer.endObject()
  }

  /**
   * Capacity 51 is exactly the length of the result: 21 + 29 + 1 characters.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.Home").append(')') }
}

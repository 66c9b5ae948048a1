/*
 * Converts ProductTrackingOriginDto.MarketingBannerDetail to and from a JSON object of ten keys,
 * using sub-adapters obtained from Moshi when the adapter is built. fromJson fills local nullable
 * slots per key and clears one mask bit for each defaulted property read: productPlacement,
 * prismCampaignId, prismCampaignName and adInfo. After the object closes, it uses the plain
 * constructor when all four were seen. Otherwise it uses a reflectively found defaults
 * constructor, cached in constructorRef, that receives the mask. Required properties that are
 * absent fail with missingProperty. toJson writes every property back under the same names.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.navigation2.TrackingSection
import app.cart.model.ProductContext

class ProductTrackingOriginDto_MarketingBannerDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.MarketingBannerDetail>() {
  /**
   * Positions in this list are the values selectName returns and that the when in fromJson
   * branches on, so reordering names here breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productPlacement", "categoryId", "categoryName",
      "subCategoryId", "subCategoryName", "productIndex", "productContext", "prismCampaignId",
      "prismCampaignName", "adInfo")

  /**
   * productPlacement is the only leading property that also has a constructor default.
   */
  private val productPlacementAdapter: JsonAdapter<TrackingSection> =
      moshi.adapter(TrackingSection::class.java, emptySet(), "productPlacement")

  /**
   * Non-null string adapter shared by categoryId, categoryName, subCategoryId and subCategoryName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productIndex")

  private val productContextAdapter: JsonAdapter<ProductContext> =
      moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

  /**
   * A separate nullable adapter is used for the two prism fields, which may hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prismCampaignId")

  private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> =
      moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

  @Volatile
  private var constructorRef: Constructor<ProductTrackingOriginDto.MarketingBannerDetail>? = null

  override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.MarketingBannerDetail {
    // Bits of parameters with default values are cleared once they are read.
    var mask0 = -1
    var productPlacement: TrackingSection? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var subCategoryId: String? = null
    var subCategoryName: String? = null
    var productIndex: Int? = null
    var productContext: ProductContext? = null
    var prismCampaignId: String? = null
    var prismCampaignName: String? = null
    var adInfo: AdInfoTrackingDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Bit 0 (value 1) is cleared only after a non-null read, because a JSON null throws before
        // the mask line runs.
        0 -> {
          productPlacement = productPlacementAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productPlacement", "productPlacement", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // The category strings, productIndex and productContext have no default. A present JSON
        // null throws unexpectedNull here, while an absent key is reported later by
        // missingProperty.
        1 -> categoryId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryId", "categoryId", reader)
        2 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "categoryName", reader)
        3 -> subCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryId",
            "subCategoryId", reader)
        4 -> subCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryName",
            "subCategoryName", reader)
        5 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex",
            "productIndex", reader)
        6 -> productContext = productContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productContext",
            "productContext", reader)
        // Bits 7, 8 and 9 (128, 256, 512) track the prism and adInfo keys. A JSON null value still
        // clears its bit, so null overrides the default.
        7 -> {
          prismCampaignId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          prismCampaignName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          adInfo = adInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc7e is -1 with bits 0, 7, 8 and 9 cleared (1+128+256+512=897). A payload lacking only
    // adInfo leaves 0xfffffe7e, so the else branch runs and adInfo gets its default.
    if (mask0 == 0xfffffc7e.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return ProductTrackingOriginDto.MarketingBannerDetail(
          productPlacement = productPlacement as TrackingSection,
          categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
          subCategoryId = subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
          subCategoryName = subCategoryName ?: throw Util.missingProperty("subCategoryName",
              "subCategoryName", reader),
          productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
          productContext = productContext ?: throw Util.missingProperty("productContext", "productContext",
              reader),
          prismCampaignId = prismCampaignId,
          prismCampaignName = prismCampaignName,
          adInfo = adInfo,
          )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values.
      val localConstructor: Constructor<ProductTrackingOriginDto.MarketingBannerDetail> =
          this.constructorRef ?: ProductTrackingOriginDto.MarketingBannerDetail::class.java.getDeclaredConstructor(
          TrackingSection::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, ProductContext::class.java, String::class.java,
          String::class.java, AdInfoTrackingDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // productPlacement may be null here. When bit 0 is still set, the constructor replaces that
      // argument with the property's default.
      return localConstructor.newInstance(
          productPlacement,
          categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
          subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
          subCategoryName ?: throw Util.missingProperty("subCategoryName", "subCategoryName", reader),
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

  override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.MarketingBannerDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output key order matches the options list, so a round trip through fromJson reads each name
    // back to its own branch.
    writer.name("productPlacement")
    productPlacementAdapter.toJson(writer, value.productPlacement)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("subCategoryId")
    stringAdapter.toJson(writer, value.subCategoryId)
    writer.name("subCategoryName")
    stringAdapter.toJson(writer, value.subCategoryName)
    writer.name("productIndex")
    intAdapter.toJson(writer, value.productIndex)
    writer.name("productContext")
    productContextAdapter.toJson(writer, value.productContext)
    writer.name("prismCampaignId")
    nullableStringAdapter.toJson(writer, value.prismCampaignId)
    writer.name("prismCampaignName")
    nullableStringAdapter.toJson(writer, value.prismCampaignName)
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value.adInfo)
    writer.endObject()
  }

  /**
   * Capacity 68 equals the final length: 21 + 46 + 1 characters.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.MarketingBannerDetail").append(')') }
}

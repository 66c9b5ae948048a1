/*
 * Converts ProductTrackingOriginDto.Category to and from a JSON object with ten keys, using Moshi
 * adapters fetched once per value type in the constructor. fromJson collects the values in any
 * order into nullable holders and uses mask0 to note whether the two defaulted campaign strings
 * appeared. If both appeared, it calls the primary constructor. Otherwise it uses the reflective
 * default-arguments constructor cached in constructorRef. Seven properties are required and
 * non-null, adInfo is nullable with no default, and toJson writes all ten in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.internal.Util
import app.cart.model.AdInfo
import app.cart.model.ProductContext
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import unnamed.ScaleUpdater
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductTrackingOriginDto_CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.Category>() {

    /**
     * Filled in by the first fromJson call that lacks a campaign string, then reused. Volatile
     * publishes it to other threads, and concurrent first calls can only repeat the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<ProductTrackingOriginDto.Category>? = null

    /**
     * The index order must match both the when branches in fromJson and the mask bits: index 8
     * maps to 0x100 and index 9 to 0x200.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "productPlacementTracking", "productIndex", "parentCategoryId", "parentCategoryTitle",
        "isFromDeepLinkBanner", "isFromSearch", "productContext", "adInfo", "prismCampaignId", "prismCampaignName"
    )
    val productPlacementTrackingAdapter: JsonAdapter<ProductPlacementTracking> = moshi.adapter(
        ProductPlacementTracking::class.java, emptySet(), "productPlacementTracking"
    )
    /**
     * Reads productIndex through the primitive int type. The property is required, so a null is
     * rejected in fromJson.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "productIndex"
    )
    /**
     * Used for the two required strings, parentCategoryId and parentCategoryTitle, whose nulls are
     * rejected in fromJson.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "parentCategoryId"
    )
    /**
     * Shared by isFromDeepLinkBanner and isFromSearch, both of which are required.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isFromDeepLinkBanner"
    )
    val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(
        ProductContext::class.java, emptySet(), "productContext"
    )
    val adInfoAdapter: JsonAdapter<AdInfo?> = moshi.adapter(
        AdInfo::class.java, emptySet(), "adInfo"
    )
    /**
     * Despite its name, this nullable adapter also reads and writes prismCampaignName.
     */
    val prismCampaignIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "prismCampaignId"
    )

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Category {
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        var productPlacementTracking: ProductPlacementTracking? = null
        var productIndex: Int? = null
        var parentCategoryId: String? = null
        var parentCategoryTitle: String? = null
        var isFromDeepLinkBanner: Boolean? = null
        var isFromSearch: Boolean? = null
        var productContext: ProductContext? = null
        var adInfo: AdInfo? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        // Each branch reads into its holder. A repeated key overwrites the earlier value, and
        // unknown keys give -1 and are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property throws unexpectedNull as soon as its JSON value is null,
                // before the rest of the object is read.
                0 -> productPlacementTracking = productPlacementTrackingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productPlacementTracking", "productPlacementTracking", reader)
                1 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productIndex", "productIndex", reader
                )

                2 -> parentCategoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentCategoryId", "parentCategoryId", reader)

                3 -> parentCategoryTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentCategoryTitle", "parentCategoryTitle", reader)

                4 -> isFromDeepLinkBanner = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFromDeepLinkBanner", "isFromDeepLinkBanner", reader)

                5 -> isFromSearch = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFromSearch", "isFromSearch", reader)

                6 -> productContext = productContextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productContext", "productContext", reader)

                // adInfo is nullable but has no mask bit, so a missing or null adInfo keeps the
                // direct constructor path open.
                7 -> adInfo = adInfoAdapter.fromJson(reader)
                8 -> {
                    prismCampaignId = prismCampaignIdAdapter.fromJson(reader)
                    // Clearing bit 8 records that prismCampaignId appeared, even if its value was
                    // null.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // Reuses prismCampaignIdAdapter and clears bit 9 to record that
                    // prismCampaignName appeared.
                    prismCampaignName = prismCampaignIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 0x100 and 0x200 from -1 gives -1 - 768 = -769, so this branch needs both
        // campaign keys to have appeared. Required keys that are still absent throw
        // missingProperty here. For example, JSON lacking prismCampaignName ends with mask0 =
        // -257, leaving bit 0x200 set, so it takes the reflective constructor.
        if (mask0 == -769) {
            return ProductTrackingOriginDto.Category(
                productPlacementTracking = productPlacementTracking ?: throw Util.missingProperty(
                    "productPlacementTracking", "productPlacementTracking", reader
                ),
                productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
                parentCategoryId = parentCategoryId ?: throw Util.missingProperty(
                    "parentCategoryId", "parentCategoryId", reader
                ),
                parentCategoryTitle = parentCategoryTitle ?: throw Util.missingProperty(
                    "parentCategoryTitle", "parentCategoryTitle", reader
                ),
                isFromDeepLinkBanner = isFromDeepLinkBanner ?: throw Util.missingProperty(
                    "isFromDeepLinkBanner", "isFromDeepLinkBanner", reader
                ),
                isFromSearch = isFromSearch ?: throw Util.missingProperty("isFromSearch", "isFromSearch", reader),
                productContext = productContext ?: throw Util.missingProperty(
                    "productContext", "productContext", reader
                ),
                adInfo = adInfo,
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
            )
        }
        // Missing defaulted properties are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<ProductTrackingOriginDto.Category> = constructorRef
            ?: ProductTrackingOriginDto.Category::class.java.getDeclaredConstructor(
                ProductPlacementTracking::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                ProductContext::class.java,
                AdInfo::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The arguments follow the parameter list given to getDeclaredConstructor: the ten
        // property values, then mask0, whose set bits 8 or 9 request defaults, then null for the
        // marker. Required values are checked before the call, so absent keys report
        // missingProperty.
        return localConstructor.newInstance(
            productPlacementTracking ?: throw Util.missingProperty(
                "productPlacementTracking", "productPlacementTracking", reader
            ),
            productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
            parentCategoryId ?: throw Util.missingProperty(
                "parentCategoryId", "parentCategoryId", reader
            ),
            parentCategoryTitle ?: throw Util.missingProperty(
                "parentCategoryTitle", "parentCategoryTitle", reader
            ),
            isFromDeepLinkBanner ?: throw Util.missingProperty(
                "isFromDeepLinkBanner", "isFromDeepLinkBanner", reader
            ),
            isFromSearch ?: throw Util.missingProperty("isFromSearch", "isFromSearch", reader),
            productContext ?: throw Util.missingProperty(
                "productContext", "productContext", reader
            ),
            adInfo,
            prismCampaignId,
            prismCampaignName,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value and otherwise writes every key, including adInfo and the campaign
     * strings, handing their values, null or not, to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productPlacementTracking")
        productPlacementTrackingAdapter.toJson(writer, value.productPlacementTracking)
        writer.name("productIndex"); intAdapter.toJson(writer, value.productIndex)
        writer.name("parentCategoryId"); stringAdapter.toJson(writer, value.parentCategoryId)
        writer.name("parentCategoryTitle"); stringAdapter.toJson(writer, value.parentCategoryTitle)
        writer.name("isFromDeepLinkBanner"); booleanAdapter.toJson(writer, value.isFromDeepLinkBanner)
        writer.name("isFromSearch"); booleanAdapter.toJson(writer, value.isFromSearch)
        writer.name("productContext"); productContextAdapter.toJson(writer, value.productContext)
        writer.name("adInfo"); adInfoAdapter.toJson(writer, value.adInfo)
        writer.name("prismCampaignId"); prismCampaignIdAdapter.toJson(writer, value.prismCampaignId)
        // prismCampaignName is written through prismCampaignIdAdapter, the same adapter that reads
        // it.
        writer.name("prismCampaignName"); prismCampaignIdAdapter.toJson(writer, value.prismCampaignName)
        writer.endObject()
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(55, "GeneratedJsonAdapter(ProductTrackingOriginDto.Category)")
    }
}

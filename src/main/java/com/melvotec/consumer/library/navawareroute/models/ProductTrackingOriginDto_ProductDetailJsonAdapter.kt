/*
 * Converts ProductTrackingOriginDto.ProductDetail to and from a JSON object with Moshi, handing
 * each field to a per-type adapter built once from the Moshi instance. fromJson walks the object's
 * keys, keeps each decoded value in a local, and clears one bit of a mask for each key it sees.
 * That mask then chooses between the primary constructor and a cached reflective constructor that
 * fills in Kotlin default arguments. toJson writes the fields back in the same order as the
 * options list. The only mutable state shared between calls is the cached constructor.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import java.lang.reflect.Constructor
import unnamed.BooleanFieldBinder
import unnamed.ScaleUpdater

internal class ProductTrackingOriginDto_ProductDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductTrackingOriginDto.ProductDetail>() {

    /**
     * The order of these keys matters: selectName returns the index of the matched key, and
     * fromJson's branches and mask bits use those indexes 0 through 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "trackingOrigin",
        "productPlacementTracking",
        "fromRecommendation",
        "productContext",
        "prismCampaignId",
        "prismCampaignName",
        "adInfo",
    )

    private val trackingOriginAdapter: JsonAdapter<ProductTrackingOriginDto> = moshi.adapter(
        ProductTrackingOriginDto::class.java,
        emptySet(),
        "trackingOrigin",
    )
    private val productPlacementTrackingAdapter: JsonAdapter<ProductPlacementTracking> = moshi.adapter(
        ProductPlacementTracking::class.java,
        emptySet(),
        "productPlacementTracking",
    )
    private val fromRecommendationAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "fromRecommendation",
    )
    /**
     * A single String adapter serves productContext, prismCampaignId and prismCampaignName, even
     * though it is labelled only with the first of those names.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productContext",
    )
    private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> = moshi.adapter(
        AdInfoTrackingDto::class.java,
        emptySet(),
        "adInfo",
    )

    /**
     * Set lazily by the first object that lacks any key. It is volatile so other threads see the
     * stored constructor, and a race only means the same lookup may run twice.
     */
    @Volatile
    private var constructorCache: Constructor<ProductTrackingOriginDto.ProductDetail>? = null

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.ProductDetail {
        var trackingOrigin: ProductTrackingOriginDto? = null
        var productPlacementTracking: ProductPlacementTracking? = null
        var fromRecommendation = false
        var productContext: String? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        var adInfo: AdInfoTrackingDto? = null
        // Starts with all bits set, and bit i is cleared when key i is read. Any bit still set
        // later tells the default-aware constructor to use the default value for that parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackingOrigin = trackingOriginAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    productPlacementTracking = productPlacementTrackingAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for the flag is rejected because the property is a non-null
                    // Boolean. If the key is absent, the flag stays false and its bit stays set.
                    fromRecommendation = fromRecommendationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fromRecommendation",
                        "fromRecommendation",
                        reader,
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    productContext = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    prismCampaignId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    prismCampaignName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    adInfo = adInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all cleared, so all seven keys appeared; a key whose
        // value is JSON null still clears its bit. For example, input missing only adInfo leaves
        // bit 6 set, giving a mask of 0xffffffc0, so the else branch runs.
        return if (mask == 0xffffff80.toInt()) {
            // Every parameter with a default was read, so the primary constructor can be called directly
            ProductTrackingOriginDto.ProductDetail(
                trackingOrigin = trackingOrigin,
                productPlacementTracking = productPlacementTracking,
                fromRecommendation = fromRecommendation,
                productContext = productContext,
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
                adInfo = adInfo,
            )
        } else {
            val localConstructor = constructorCache
            val constructor = if (localConstructor != null) {
                localConstructor
            } else {
                // Looks up the synthetic constructor that Kotlin emits for default arguments: the
                // seven parameters in declaration order, then the int mask, then the marker type.
                val newConstructor = ProductTrackingOriginDto.ProductDetail::class.java
                    .getDeclaredConstructor(
                        ProductTrackingOriginDto::class.java,
                        ProductPlacementTracking::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        AdInfoTrackingDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorCache = newConstructor
                newConstructor
            }
            // The trailing null fills the marker slot, and the mask tells the constructor which
            // parameters to replace with their defaults.
            constructor.newInstance(trackingOrigin, productPlacementTracking, fromRecommendation, productContext, prismCampaignId, prismCampaignName, adInfo, mask, null)
        }
    }

    /**
     * Emits a name and a value for each of the seven properties, in the order of the options list.
     */
    override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.ProductDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingOrigin")
        trackingOriginAdapter.toJson(writer, value.trackingOrigin)
        writer.name("productPlacementTracking")
        productPlacementTrackingAdapter.toJson(writer, value.productPlacementTracking)
        writer.name("fromRecommendation")
        // The flag goes through BooleanFieldBinder.bind together with its adapter, the writer and
        // the key of the next property. The productContext value is then written directly by
        // stringAdapter on the following line.
        BooleanFieldBinder.bind(
            value.fromRecommendation,
            fromRecommendationAdapter,
            writer,
            "productContext",
        )
        stringAdapter.toJson(writer, value.productContext)
        writer.name("prismCampaignId")
        stringAdapter.toJson(writer, value.prismCampaignId)
        writer.name("prismCampaignName")
        stringAdapter.toJson(writer, value.prismCampaignName)
        writer.name("adInfo")
        adInfoAdapter.toJson(writer, value.adInfo)
        writer.endObject()
    }

    /**
     * The label names the adapted type and is passed to ScaleUpdater.buildString along with a
     * numeric argument.
     */
    override fun toString(): String = ScaleUpdater.buildString(
        60,
        "GeneratedJsonAdapter(ProductTrackingOriginDto.ProductDetail)",
    )
}

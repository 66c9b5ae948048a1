/*
 * Converts ProductTrackingOriginDto.Cart to and from a JSON object with five keys. fromJson reads
 * the keys in any order and records in mask0 which of the three defaulted properties appeared. If
 * all three appeared, it calls the primary constructor. Otherwise it calls the default-arguments
 * constructor, found by reflection and cached in constructorRef. Only fromRecommendation is
 * required, and toJson writes all five properties in a fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.internal.Util
import app.cart.model.ProductContext
import unnamed.ScaleUpdater
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductTrackingOriginDto_CartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.Cart>() {

    /**
     * Looked up on the first fromJson call that lacks a defaulted key, then reused. Volatile makes
     * the cached value visible to other threads, and a race between threads can only repeat the
     * same lookup.
     */
    @Volatile
    var constructorRef: Constructor<ProductTrackingOriginDto.Cart>? = null

    /**
     * These indices are the selectName results handled in fromJson. They also give the mask0 bit
     * positions, from bit 2 for prismCampaignId up to bit 4 for adInfo.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "fromRecommendation", "productContext", "prismCampaignId", "prismCampaignName", "adInfo"
    )
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "fromRecommendation"
    )
    val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(
        ProductContext::class.java, emptySet(), "productContext"
    )
    /**
     * Serves both prism campaign strings. Neither is null-checked, so a JSON null passes through.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "prismCampaignId"
    )
    val adInfoAdapter: JsonAdapter<AdInfoTrackingDto> = moshi.adapter(
        AdInfoTrackingDto::class.java, emptySet(), "adInfo"
    )

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Cart {
        reader.beginObject()
        var fromRecommendation: Boolean? = null
        var productContext: ProductContext? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        var adInfo: AdInfoTrackingDto? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fromRecommendation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fromRecommendation", "fromRecommendation", reader
                )

                // productContext accepts null and clears no mask bit, so a missing productContext
                // does not force the reflective path.
                1 -> productContext = productContextAdapter.fromJson(reader)
                2 -> {
                    prismCampaignId = stringAdapter.fromJson(reader)
                    // Bit 2 (0x4) is cleared even when the value read is null, because the bit
                    // records presence, not non-nullness.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    prismCampaignName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    adInfo = adInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 0x4, 0x8 and 0x10 from -1 gives -1 - 28 = -29, so this branch runs only when
        // prismCampaignId, prismCampaignName and adInfo all appeared. For example, with adInfo
        // missing, mask0 is -1 & ~0xC = -13 and the reflective path runs instead.
        if (mask0 == -29) {
            return ProductTrackingOriginDto.Cart(
                fromRecommendation = fromRecommendation ?: throw Util.missingProperty(
                    "fromRecommendation", "fromRecommendation", reader
                ),
                productContext = productContext,
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
                adInfo = adInfo,
            )
        }
        // Missing defaulted properties are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<ProductTrackingOriginDto.Cart> = constructorRef
            ?: ProductTrackingOriginDto.Cart::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                ProductContext::class.java,
                String::class.java,
                String::class.java,
                AdInfoTrackingDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing Int is the mask: its still-set bits tell the constructor which parameters
        // take their defaults, and the final null fills the marker parameter. fromRecommendation
        // is checked first, so a missing key throws missingProperty instead of failing inside
        // reflection.
        return localConstructor.newInstance(
            fromRecommendation ?: throw Util.missingProperty(
                "fromRecommendation", "fromRecommendation", reader
            ),
            productContext,
            prismCampaignId,
            prismCampaignName,
            adInfo,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value and otherwise writes all five keys, passing the nullable ones to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.Cart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromRecommendation"); booleanAdapter.toJson(writer, value.fromRecommendation)
        writer.name("productContext"); productContextAdapter.toJson(writer, value.productContext)
        writer.name("prismCampaignId"); stringAdapter.toJson(writer, value.prismCampaignId)
        writer.name("prismCampaignName"); stringAdapter.toJson(writer, value.prismCampaignName)
        writer.name("adInfo"); adInfoAdapter.toJson(writer, value.adInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(51, "GeneratedJsonAdapter(ProductTrackingOriginDto.Cart)")
    }
}

/*
 * Converts ProductTrackingOriginDto.Search to and from a JSON object with Moshi, using one adapter
 * per field type. fromJson gathers values into locals while walking the keys. productPlacement and
 * productContext must be present and non-null, and only the last three keys affect the default
 * mask. After reading, the mask decides whether the primary constructor is enough or whether the
 * cached synthetic constructor must apply defaults. toJson writes all seven properties in the
 * order of the options list.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.cart.model.ProductContext
import app.navigation2.TrackingSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ScaleUpdater

public class ProductTrackingOriginDto_SearchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.Search>() {
    /**
     * The position of each key is the index selectName returns, which the when branches and the
     * mask bit numbers depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productPlacement",
        "productIndex", "queryId", "productContext", "prismCampaignId", "prismCampaignName",
        "adInfo")

    private val productPlacementAdapter: JsonAdapter<TrackingSection> =
        moshi.adapter(TrackingSection::class.java, emptySet(), "productPlacement")

    /**
     * The boxed Integer type is used so that productIndex can hold a JSON null.
     */
    private val productIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "productIndex")

    /**
     * Shared by queryId, prismCampaignId and prismCampaignName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "queryId")

    private val productContextAdapter: JsonAdapter<ProductContext> =
        moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

    private val nullableAdInfoTrackingDtoAdapter: JsonAdapter<AdInfoTrackingDto?> =
        moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

    /**
     * Cached after the first reflective lookup. The field is volatile so the stored value is
     * visible across threads, and concurrent first calls simply repeat the same lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ProductTrackingOriginDto.Search>? = null

    public override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Search {
        var productPlacement: TrackingSection? = null
        var productIndex: Int? = null
        var queryId: String? = null
        var productContext: ProductContext? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        var adInfo: AdInfoTrackingDto? = null
        // Only bits 4, 5 and 6 are ever cleared here, for prismCampaignId, prismCampaignName and
        // adInfo. Bits 0 to 3 stay set whatever the input contains.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present-but-null productPlacement fails immediately, while an absent one
                    // is caught after the loop by missingProperty.
                    productPlacement = productPlacementAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productPlacement", "productPlacement", reader)
                }
                // productIndex and queryId accept null and clear no mask bit, so their presence
                // never changes which constructor path is taken.
                1 -> productIndex = productIndexAdapter.fromJson(reader)
                2 -> queryId = nullableStringAdapter.fromJson(reader)
                3 -> productContext = productContextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productContext", "productContext", reader)
                4 -> {
                    prismCampaignId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    prismCampaignName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    adInfo = nullableAdInfoTrackingDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is the starting -1 with bits 4 to 6 cleared. For example, input without
        // adInfo leaves the mask at 0xffffffcf, so construction falls through to the reflective
        // path with bit 6 set and adInfo taking its default.
        if (mask == 0xffffff8f.toInt()) {
            // All parameters with defaults are assigned, so the primary constructor can be
            // called directly
            return ProductTrackingOriginDto.Search(
                productPlacement = productPlacement ?:
                        throw Util.missingProperty("productPlacement", "productPlacement", reader),
                productIndex = productIndex,
                queryId = queryId,
                productContext = productContext ?:
                        throw Util.missingProperty("productContext", "productContext", reader),
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
                adInfo = adInfo,
            )
        }
        // Resolves the default-argument constructor: the seven property types in order, then an
        // int mask and the marker type.
        val localConstructor: Constructor<ProductTrackingOriginDto.Search> = this.constructorCache ?:
                ProductTrackingOriginDto.Search::class.java.getDeclaredConstructor(
            TrackingSection::class.java,
            Int::class.javaObjectType,
            String::class.java,
            ProductContext::class.java,
            String::class.java,
            String::class.java,
            AdInfoTrackingDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }

        // The mask goes in the int slot, and the marker slot is null.
        return localConstructor.newInstance(
            productPlacement ?: throw Util.missingProperty(
                                        "productPlacement", "productPlacement", reader),
            productIndex,
            queryId,
            productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
            prismCampaignId,
            prismCampaignName,
            adInfo,
            mask,
            null,
        )
    }

    /**
     * Writes each property name followed by its adapter's output, matching the key order that
     * fromJson accepts.
     */
    public override fun toJson(writer: JsonWriter, value_: ProductTrackingOriginDto.Search?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productPlacement")
        productPlacementAdapter.toJson(writer, value_.productPlacement)
        writer.name("productIndex")
        productIndexAdapter.toJson(writer, value_.productIndex)
        writer.name("queryId")
        nullableStringAdapter.toJson(writer, value_.queryId)
        writer.name("productContext")
        productContextAdapter.toJson(writer, value_.productContext)
        writer.name("prismCampaignId")
        nullableStringAdapter.toJson(writer, value_.prismCampaignId)
        writer.name("prismCampaignName")
        nullableStringAdapter.toJson(writer, value_.prismCampaignName)
        writer.name("adInfo")
        nullableAdInfoTrackingDtoAdapter.toJson(writer, value_.adInfo)
        writer.endObject()
    }

    /**
     * Passes the adapter's label to ScaleUpdater.buildString along with a numeric argument.
     */
    public override fun toString(): String = ScaleUpdater.buildString(53,
        "GeneratedJsonAdapter(ProductTrackingOriginDto.Search)")
}

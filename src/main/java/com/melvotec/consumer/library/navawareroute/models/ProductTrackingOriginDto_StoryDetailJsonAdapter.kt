/*
 * Converts ProductTrackingOriginDto.StoryDetail to and from a JSON object with Moshi. Six
 * properties are required and non-null: four category strings, productIndex and productContext.
 * The last three, the campaign fields and adInfo, are optional and tracked in a bit mask. fromJson
 * reads keys into locals, rejects nulls for the required ones and reports any that are missing. It
 * then builds the object either directly or through a cached synthetic constructor that fills in
 * defaults. toJson writes the nine properties back in key order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.internal.Util
import app.cart.model.ProductContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.IntFieldBinder
import unnamed.ScaleUpdater

public class ProductTrackingOriginDto_StoryDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.StoryDetail>() {
    /**
     * The index of each key here is the branch number in fromJson. Keys 6, 7 and 8 map to mask
     * bits 6, 7 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "categoryName",
        "subCategoryId", "subCategoryName", "productIndex", "productContext", "prismCampaignId",
        "prismCampaignName", "adInfo")

    /**
     * Used for all four non-null category strings: categoryId, categoryName, subCategoryId and
     * subCategoryName.
     */
    private val categoryIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "categoryId")

    /**
     * A primitive int adapter, so productIndex is read and written as a plain number.
     */
    private val productIndexAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "productIndex")

    private val productContextAdapter: JsonAdapter<ProductContext> =
        moshi.adapter(ProductContext::class.java, emptySet(), "productContext")

    /**
     * Shared by prismCampaignId and prismCampaignName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prismCampaignId")

    private val nullableAdInfoTrackingDtoAdapter: JsonAdapter<AdInfoTrackingDto?> =
        moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

    /**
     * Filled by the first call that needs default arguments. It is volatile so other threads reuse
     * it, and a race only causes a repeated lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ProductTrackingOriginDto.StoryDetail>? = null

    public override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.StoryDetail {
        var categoryId: String? = null
        var categoryName: String? = null
        var subCategoryId: String? = null
        var subCategoryName: String? = null
        var productIndex: Int? = null
        var productContext: ProductContext? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        var adInfo: AdInfoTrackingDto? = null
        // Starts with all bits set. Only bits 6 to 8 get cleared, by the three optional keys.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each required field throws unexpectedNull on an explicit JSON null. If the
                    // key is absent, the local stays null and the check after the loop reports it
                    // instead.
                    categoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                            "categoryId", reader)
                }
                1 -> {
                    categoryName = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
                            "categoryName", reader)
                }
                2 -> {
                    subCategoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryId",
                            "subCategoryId", reader)
                }
                3 -> {
                    subCategoryName = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryName",
                            "subCategoryName", reader)
                }
                4 -> {
                    productIndex = productIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex",
                            "productIndex", reader)
                }
                5 -> {
                    productContext = productContextAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productContext", "productContext", reader)
                }
                6 -> {
                    // The bit is cleared after the read whatever the value, so a JSON null still
                    // counts as present and overrides the default.
                    prismCampaignId = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0xffffffbf.toInt()
                    }
                }
                7 -> {
                    prismCampaignName = nullableStringAdapter.fromJson(reader).also {
                        mask = mask and 0xffffff7f.toInt()
                    }
                }
                8 -> {
                    adInfo = nullableAdInfoTrackingDtoAdapter.fromJson(reader).also {
                        mask = mask and 0xfffffeff.toInt()
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffe3f is the starting -1 with bits 6, 7 and 8 cleared. For example, if only
        // prismCampaignName is absent, the mask is 0xfffffebf with bit 7 still set, so the
        // reflective path runs.
        if (mask == 0xfffffe3f.toInt()) {
            // All parameters with defaults are assigned, so the primary constructor can be
            // called directly
            return ProductTrackingOriginDto.StoryDetail(
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
                        reader),
                subCategoryId = subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId",
                        reader),
                subCategoryName = subCategoryName ?: throw Util.missingProperty("subCategoryName",
                        "subCategoryName", reader),
                productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
                productContext = productContext ?:
                        throw Util.missingProperty("productContext", "productContext", reader),
                prismCampaignId = prismCampaignId,
                prismCampaignName = prismCampaignName,
                adInfo = adInfo,
            )
        }
        // Looks up the default-argument constructor: the nine property types, then the int mask
        // and the marker type.
        val localConstructor: Constructor<ProductTrackingOriginDto.StoryDetail> = this.constructorCache
                ?: ProductTrackingOriginDto.StoryDetail::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                ProductContext::class.java,
                String::class.java,
                String::class.java,
                AdInfoTrackingDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }

        // Repeats the required-field checks, because this path is reached whenever any optional
        // key was absent.
        return localConstructor.newInstance(
            categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
            subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
            subCategoryName ?: throw Util.missingProperty("subCategoryName", "subCategoryName", reader),
            productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
            productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
            prismCampaignId,
            prismCampaignName,
            adInfo,
            mask,
            null,
        )
    }

    /**
     * Emits a name and a value for each of the nine properties, in options-list order.
     */
    public override fun toJson(writer: JsonWriter,
        value_: ProductTrackingOriginDto.StoryDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryName")
        categoryIdAdapter.toJson(writer, value_.categoryName)
        writer.name("subCategoryId")
        categoryIdAdapter.toJson(writer, value_.subCategoryId)
        writer.name("subCategoryName")
        categoryIdAdapter.toJson(writer, value_.subCategoryName)
        writer.name("productIndex")
        // productIndex goes through IntFieldBinder.bind along with its adapter, the writer and the
        // next key. The productContext value is then written directly by productContextAdapter.
        IntFieldBinder.bind(
            value_.productIndex,
            productIndexAdapter,
            writer,
            "productContext",
        )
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
     * Passes the adapter's label to ScaleUpdater.buildString together with a numeric argument.
     */
    public override fun toString(): String = ScaleUpdater.buildString(58,
        "GeneratedJsonAdapter(ProductTrackingOriginDto.StoryDetail)")
}

/*
 * Reads and writes the CollectionCardDetail tracking origin as one flat JSON object using Moshi's
 * streaming API. fromJson fills one local per key through adapters looked up once at construction,
 * and only after endObject builds the object. Because of this, required keys are checked once the
 * whole object has been read. toJson writes all nine keys in the same order as options.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.cart.model.ProductContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Written for CollectionCardDetail, whose generated adapter is not in the tree, in the form of the
 * other subtypes' adapters: required keys may be neither absent nor null, the campaign fields and
 * adInfo keep their defaults when absent.
 */
class ProductTrackingOriginDto_CollectionCardDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.CollectionCardDetail>() {

    /**
     * selectName returns a key's position in this list, so each when branch below depends on this
     * exact order; a key that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId", "categoryName", "subCategoryId", "subCategoryName", "productIndex",
        "productContext", "prismCampaignId", "prismCampaignName", "adInfo"
    )
    /**
     * One String adapter serves all four required strings; the last argument of adapter only
     * labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryId")
    /**
     * The primitive int type is requested, so productIndex maps to a plain JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productIndex")
    private val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(ProductContext::class.java, emptySet(), "productContext")
    /**
     * The same String lookup, typed as nullable, lets the campaign keys hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prismCampaignId")
    private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> = moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.CollectionCardDetail {
        // Each local starts as null, so once the loop ends, null means the key never appeared or,
        // for the optional keys, appeared as JSON null.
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
                // A required key that is present as JSON null fails here with unexpectedNull,
                // which names the key and the reader's path. A repeated key overwrites the earlier
                // value, so the last one wins.
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                1 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                2 -> subCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryId", "subCategoryId", reader)
                3 -> subCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryName", "subCategoryName", reader)
                4 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex", "productIndex", reader)
                5 -> productContext = productContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productContext", "productContext", reader)
                // Optional keys accept JSON null and simply stay null.
                6 -> prismCampaignId = nullableStringAdapter.fromJson(reader)
                7 -> prismCampaignName = nullableStringAdapter.fromJson(reader)
                8 -> adInfo = adInfoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Any required local that is still null means the key was absent, and it fails with
        // missingProperty. Absent optional keys are passed on explicitly as null.
        return ProductTrackingOriginDto.CollectionCardDetail(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
            subCategoryId = subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
            subCategoryName = subCategoryName ?: throw Util.missingProperty("subCategoryName", "subCategoryName", reader),
            productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
            productContext = productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.CollectionCardDetail?) {
        // A null value is refused; writing one needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        // A null campaign field or a null adInfo reaches the writer as a JSON null, and Moshi's
        // writer drops that key unless null serializing is turned on.
        writer.name("prismCampaignId")
        nullableStringAdapter.toJson(writer, value.prismCampaignId)
        writer.name("prismCampaignName")
        nullableStringAdapter.toJson(writer, value.prismCampaignName)
        writer.name("adInfo")
        adInfoAdapter.toJson(writer, value.adInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductTrackingOriginDto.CollectionCardDetail)"
}

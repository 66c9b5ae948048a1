/*
 * Converts a Deals tracking origin to and from one JSON object, field by field. fromJson gathers
 * each known key into a local, then checks the required ones and builds the value; toJson writes
 * every field under the same names. The option table and sub-adapters are built once per Moshi
 * instance and serve both directions. Through the polymorphic tracking-origin factory it receives
 * the whole object, type key included.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.cart.model.ProductContext
import app.navigation2.TrackingSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Written for Deals, whose generated adapter is not in the tree, in the form of the other subtypes'
 * adapters: required keys may be neither absent nor null, listName, the campaign fields and adInfo
 * keep their defaults when absent.
 */
class ProductTrackingOriginDto_DealsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.Deals>() {

    /**
     * fromJson matches keys by their index here, so reordering or inserting a name must be
     * mirrored in its branch numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subCategoryId", "subCategoryName", "productIndex", "productContext", "productPlacement", "listName",
        "prismCampaignId", "prismCampaignName", "adInfo"
    )
    /**
     * One String adapter serves all required string keys; the last argument only names the field
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subCategoryId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productIndex")
    private val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(ProductContext::class.java, emptySet(), "productContext")
    private val trackingSectionAdapter: JsonAdapter<TrackingSection> = moshi.adapter(TrackingSection::class.java, emptySet(), "productPlacement")
    /**
     * Same String type as stringAdapter, but here a JSON null is kept, for listName and both
     * campaign fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "listName")
    private val adInfoAdapter: JsonAdapter<AdInfoTrackingDto?> = moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Deals {
        var subCategoryId: String? = null
        var subCategoryName: String? = null
        var productIndex: Int? = null
        var productContext: ProductContext? = null
        var productPlacement: TrackingSection? = null
        var listName: String? = null
        var prismCampaignId: String? = null
        var prismCampaignName: String? = null
        var adInfo: AdInfoTrackingDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter returns null for a JSON null, which this turns into a
                // present-but-null error; a repeated key overwrites the earlier value.
                0 -> subCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryId", "subCategoryId", reader)
                1 -> subCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryName", "subCategoryName", reader)
                2 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex", "productIndex", reader)
                3 -> productContext = productContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productContext", "productContext", reader)
                4 -> productPlacement = trackingSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPlacement", "productPlacement", reader)
                // Optional keys: an explicit null leaves the local null, even after an earlier
                // value for the same key.
                5 -> listName = nullableStringAdapter.fromJson(reader)
                6 -> prismCampaignId = nullableStringAdapter.fromJson(reader)
                7 -> prismCampaignName = nullableStringAdapter.fromJson(reader)
                8 -> adInfo = adInfoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // By now unknown keys, including the polymorphic type label, were skipped by the -1
        // branch, which must consume the name too because selectName leaves an unmatched name
        // unread.
        reader.endObject()
        // Required keys are checked in this order, so {"subCategoryId":"a"} fails on
        // subCategoryName; absent optional keys are passed as null rather than left to constructor
        // defaults.
        return ProductTrackingOriginDto.Deals(
            subCategoryId = subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
            subCategoryName = subCategoryName ?: throw Util.missingProperty("subCategoryName", "subCategoryName", reader),
            productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
            productContext = productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
            productPlacement = productPlacement ?: throw Util.missingProperty("productPlacement", "productPlacement", reader),
            listName = listName,
            prismCampaignId = prismCampaignId,
            prismCampaignName = prismCampaignName,
            adInfo = adInfo,
        )
    }

    /**
     * Every key is written in options order; with the writer's serializeNulls off, a null optional
     * field is dropped along with its name.
     */
    override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.Deals?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subCategoryId")
        stringAdapter.toJson(writer, value.subCategoryId)
        writer.name("subCategoryName")
        stringAdapter.toJson(writer, value.subCategoryName)
        writer.name("productIndex")
        intAdapter.toJson(writer, value.productIndex)
        writer.name("productContext")
        productContextAdapter.toJson(writer, value.productContext)
        writer.name("productPlacement")
        trackingSectionAdapter.toJson(writer, value.productPlacement)
        writer.name("listName")
        nullableStringAdapter.toJson(writer, value.listName)
        writer.name("prismCampaignId")
        nullableStringAdapter.toJson(writer, value.prismCampaignId)
        writer.name("prismCampaignName")
        nullableStringAdapter.toJson(writer, value.prismCampaignName)
        writer.name("adInfo")
        adInfoAdapter.toJson(writer, value.adInfo)
        writer.endObject()
    }

    /**
     * A fixed label for the adapter when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProductTrackingOriginDto.Deals)"
}

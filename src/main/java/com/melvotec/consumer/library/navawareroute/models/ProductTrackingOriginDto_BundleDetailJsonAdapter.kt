/*
 * Converts ProductTrackingOriginDto.BundleDetail to and from a JSON object with five keys. The
 * Moshi adapters for String, Int, ProductContext and AdInfoTrackingDto are fetched once in the
 * constructor. fromJson reads the keys in any order into local nullable holders. Because no
 * property takes a default, it then calls the constructor directly. toJson writes every property
 * in a fixed order. Four properties are required and non-null, while adInfo may be absent or null.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.internal.Util
import app.cart.model.ProductContext
import unnamed.ScaleUpdater
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductTrackingOriginDto_BundleDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.BundleDetail>() {

    /**
     * The position of each name in this list is the index selectName returns in fromJson, so
     * reordering the names means renumbering the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "subCategoryId", "subCategoryName", "productIndex", "productContext", "adInfo"
    )
    /**
     * One String adapter serves both subCategoryId and subCategoryName. The last argument only
     * names the property in Moshi's lookup errors.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subCategoryId")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productIndex")
    val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(ProductContext::class.java, emptySet(), "productContext")
    val adInfoAdapter: JsonAdapter<AdInfoTrackingDto> = moshi.adapter(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

    /**
     * The reader must sit at the start of an object. beginObject and endObject consume its braces,
     * and every holder starts as null so absent keys can be detected after the loop.
     */
    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.BundleDetail {
        reader.beginObject()
        var subCategoryId: String? = null
        var subCategoryName: String? = null
        var productIndex: Int? = null
        var productContext: ProductContext? = null
        var adInfo: AdInfoTrackingDto? = null
        while (reader.hasNext()) {
            // An explicit JSON null for a required key throws unexpectedNull at once. A repeated
            // key overwrites the earlier value, and unknown keys give -1 and are skipped together
            // with their values.
            when (reader.selectName(options)) {
                0 -> subCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryId", "subCategoryId", reader)
                1 -> subCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryName", "subCategoryName", reader)
                2 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex", "productIndex", reader)
                3 -> productContext = productContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productContext", "productContext", reader)
                // adInfo accepts null, so it ends up null both when its key is missing and when
                // its value is null.
                4 -> adInfo = adInfoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A required key missing from the object leaves its holder null, so missingProperty is
        // thrown here, after the whole object has been consumed.
        return ProductTrackingOriginDto.BundleDetail(
            subCategoryId = subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
            subCategoryName = subCategoryName ?: throw Util.missingProperty("subCategoryName", "subCategoryName", reader),
            productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
            productContext = productContext ?: throw Util.missingProperty("productContext", "productContext", reader),
            adInfo = adInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.BundleDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subCategoryId"); stringAdapter.toJson(writer, value.subCategoryId)
        writer.name("subCategoryName"); stringAdapter.toJson(writer, value.subCategoryName)
        writer.name("productIndex"); intAdapter.toJson(writer, value.productIndex)
        writer.name("productContext"); productContextAdapter.toJson(writer, value.productContext)
        // adInfo may be null and is handed to its adapter as is.
        writer.name("adInfo"); adInfoAdapter.toJson(writer, value.adInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(59, "GeneratedJsonAdapter(ProductTrackingOriginDto.BundleDetail)")
    }
}

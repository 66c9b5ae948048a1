/*
 * Converts PreviewSwimlaneDto to and from JSON with Moshi's streaming API, using adapters fetched
 * once in the constructor. fromJson reads keys in any order into local variables and skips unknown
 * ones. It then requires layoutTrackingId, id and products before it builds the DTO; heroTile,
 * previewTile and trackingType are optional. toJson writes all six keys in the same order as
 * options.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PreviewSwimlaneDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewSwimlaneDto>() {
    /**
     * The indices 0 to 5 of this list are the case labels in fromJson; reordering the names
     * without renumbering the cases would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "id", "heroTile", "products",
        "previewTile", "trackingType")

    /**
     * Serves both layoutTrackingId and id, the two required string fields.
     */
    private val layoutTrackingIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "layoutTrackingId")

    private val heroTileAdapter: JsonAdapter<HeroTileDto?> = moshi.adapter(HeroTileDto::class.java,
        emptySet(), "heroTile")

    private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
            emptySet(), "products")

    private val previewTileAdapter: JsonAdapter<PreviewTileDto?> =
        moshi.adapter(PreviewTileDto::class.java, emptySet(), "previewTile")

    /**
     * Used only for the optional trackingType key, on both the read and write paths.
     */
    private val swimlaneNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "swimlaneName")

    /**
     * No particular key order is needed, and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): PreviewSwimlaneDto {
        var layoutTrackingId: String? = null
        var id: String? = null
        var heroTile: HeroTileDto? = null
        var products: DtoList<ProductDto>? = null
        var previewTile: PreviewTileDto? = null
        var trackingType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layoutTrackingId = layoutTrackingIdAdapter.fromJson(reader)
                    if(layoutTrackingId == null) {
                        throw Util.unexpectedNull("layoutTrackingId", "layoutTrackingId", reader)
                    }
                }
                1 -> {
                    id = layoutTrackingIdAdapter.fromJson(reader)
                    if(id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // heroTile and previewTile are optional, so a null from their adapters is stored
                // without a check.
                2 -> heroTile = heroTileAdapter.fromJson(reader)
                3 -> {
                    // A products key with a null value fails here with the reader's path, which is
                    // a different error from the missingProperty raised below for an absent key.
                    products = productsAdapter.fromJson(reader)
                    if(products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                4 -> previewTile = previewTileAdapter.fromJson(reader)
                5 -> trackingType = swimlaneNameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required-field checks run after endObject; for example,
        // {"layoutTrackingId":"x","id":"y"} passes the first two checks and fails on products.
        if(layoutTrackingId == null) {
            throw Util.missingProperty("layoutTrackingId", "layoutTrackingId", reader)
        }
        if(id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if(products == null) {
            throw Util.missingProperty("products", "products", reader)
        }

        return PreviewSwimlaneDto(layoutTrackingId, id, heroTile, products, previewTile, trackingType)
    }

    public override fun toJson(writer: JsonWriter, value: PreviewSwimlaneDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are emitted, optional ones even when null, and each field adapter decides
        // how its value is formatted.
        writer.beginObject()
        writer.name("layoutTrackingId")
        layoutTrackingIdAdapter.toJson(writer, value.layoutTrackingId)
        writer.name("id")
        layoutTrackingIdAdapter.toJson(writer, value.id)
        writer.name("heroTile")
        heroTileAdapter.toJson(writer, value.heroTile)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("previewTile")
        previewTileAdapter.toJson(writer, value.previewTile)
        writer.name("trackingType")
        swimlaneNameAdapter.toJson(writer, value.trackingType)
        writer.endObject()
    }

    /**
     * 40 is 21 for the prefix plus 18 for the class name plus 1 for the parenthesis, the exact
     * length built.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PreviewSwimlaneDto").append(')')
    }
}

/*
 * Moshi adapter for DynamicOrderAgainSectionDto that hands each of the three nullable parts to the
 * adapter Moshi supplies for its type. fromJson fills whichever of highlightedItems,
 * recentProducts and orderHistory appear and leaves the rest null. It never fails because a key is
 * missing or null. toJson writes all three keys and passes each property, null or not, to its
 * sub-adapter.
 */
package com.melvotec.consumer.library.orderagain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DynamicOrderAgainSectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DynamicOrderAgainSectionDto>() {
    /**
     * Indices 0, 1 and 2 follow this key order and map to highlightedProducts, recentProducts and
     * recentOrders in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highlightedItems", "recentProducts", "orderHistory")

    private val highlightedProductsAdapter: JsonAdapter<HighlightedProductsDto?> = moshi.adapter<HighlightedProductsDto?>(
        HighlightedProductsDto::class.java,
        emptySet(),
        "highlightedProducts",
    )

    private val recentProductsAdapter: JsonAdapter<RecentProductsDto?> = moshi.adapter<RecentProductsDto?>(
        RecentProductsDto::class.java,
        emptySet(),
        "recentProducts",
    )

    /**
     * The last argument names the property in Moshi's error messages, so it is recentOrders here
     * even though the JSON key is orderHistory.
     */
    private val recentOrdersAdapter: JsonAdapter<RecentOrdersDto?> = moshi.adapter<RecentOrdersDto?>(
        RecentOrdersDto::class.java,
        emptySet(),
        "recentOrders",
    )

    override fun fromJson(reader: JsonReader): DynamicOrderAgainSectionDto {
        var highlightedProducts: HighlightedProductsDto? = null
        var recentProducts: RecentProductsDto? = null
        var recentOrders: RecentOrdersDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check here: a JSON null or a repeated key simply overwrites the
                // variable, and the last occurrence wins.
                0 -> highlightedProducts = highlightedProductsAdapter.fromJson(reader)
                1 -> recentProducts = recentProductsAdapter.fromJson(reader)
                2 -> recentOrders = recentOrdersAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so an empty object {} yields a section with all
        // three parts null.
        return DynamicOrderAgainSectionDto(
            highlightedProducts = highlightedProducts,
            recentProducts = recentProducts,
            recentOrders = recentOrders,
        )
    }

    override fun toJson(writer: JsonWriter, value: DynamicOrderAgainSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highlightedItems")
        highlightedProductsAdapter.toJson(writer, value.highlightedProducts)
        writer.name("recentProducts")
        recentProductsAdapter.toJson(writer, value.recentProducts)
        writer.name("orderHistory")
        recentOrdersAdapter.toJson(writer, value.recentOrders)
        writer.endObject()
    }

    /**
     * 49 = 21 + 27 + 1, the length of GeneratedJsonAdapter(DynamicOrderAgainSectionDto).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DynamicOrderAgainSectionDto").append(')')
    }
}

/*
 * Reads and writes a DynamicSearchSectionDto as a JSON object by handing each of its four keys to
 * a nested adapter that the Moshi instance supplies at construction. fromJson walks the object
 * once, matches names against the options table and collects the values in locals before it builds
 * the DTO. toJson emits all four keys in a fixed order.
 */
package com.melvotec.consumer.library.search

import com.melvotec.consumer.api.internal.models.home.swimlane.EnhancedSwimlaneDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DynamicSearchSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicSearchSectionDto>() {
    /**
     * The key order fixes the indexes that selectName returns in fromJson, from 0 for list to 3
     * for enhancedSwimlane, so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "grid", "empty", "enhancedSwimlane")

    private val listAdapter: JsonAdapter<ListDto?> =
        moshi.adapter(ListDto::class.java, emptySet(), "list")

    private val gridAdapter: JsonAdapter<GridDto?> =
        moshi.adapter(GridDto::class.java, emptySet(), "grid")

    private val emptyAdapter: JsonAdapter<EmptyDto?> =
        moshi.adapter(EmptyDto::class.java, emptySet(), "empty")

    private val enhancedSwimlaneAdapter: JsonAdapter<EnhancedSwimlaneDto?> =
        moshi.adapter(EnhancedSwimlaneDto::class.java, emptySet(), "enhancedSwimlane")

    /**
     * No key is required. A missing key or an explicit null leaves the field null, so {} yields a
     * section with all four fields null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DynamicSearchSectionDto {
        var list: ListDto? = null
        var grid: GridDto? = null
        var empty: EmptyDto? = null
        var enhancedSwimlane: EnhancedSwimlaneDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = listAdapter.fromJson(reader)
                1 -> grid = gridAdapter.fromJson(reader)
                2 -> empty = emptyAdapter.fromJson(reader)
                3 -> enhancedSwimlane = enhancedSwimlaneAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DynamicSearchSectionDto(
            list = list,
            grid = grid,
            empty = empty,
            enhancedSwimlane = enhancedSwimlane
        )
    }

    override fun toJson(writer: JsonWriter, value: DynamicSearchSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("grid")
        gridAdapter.toJson(writer, value.grid)
        writer.name("empty")
        emptyAdapter.toJson(writer, value.empty)
        writer.name("enhancedSwimlane")
        enhancedSwimlaneAdapter.toJson(writer, value.enhancedSwimlane)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DynamicSearchSectionDto").append(')')
    }
}

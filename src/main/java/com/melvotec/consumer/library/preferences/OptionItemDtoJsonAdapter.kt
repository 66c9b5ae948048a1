/*
 * Reads and writes OptionItemDto as a JSON object with required "slug" and "title" strings and
 * optional "subtitle" and "iconUrl" strings. fromJson fills four nullable locals from the members
 * in any order, skipping names not in the options table, and constructs the DTO after endObject.
 * toJson writes all four names in a fixed order.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [OptionItemDto].
 */
@Suppress("CyclomaticComplexMethod")
internal class OptionItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OptionItemDto>() {
    /**
     * List position is the selectName result: 0 for slug, 1 for title, 2 for subtitle and 3 for
     * iconUrl.
     */
    private val options = JsonReader.Options.of("slug", "title", "subtitle", "iconUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")
    /**
     * Its reads have no null check, so a subtitle or iconUrl that is JSON null or absent ends up
     * as null in the DTO.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): OptionItemDto {
        var slug: String? = null
        var title: String? = null
        var subtitle: String? = null
        var iconUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> iconUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"slug":"a","title":null} throws unexpectedNull at the title read and never
        // reaches this call.
        return OptionItemDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            iconUrl = iconUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OptionItemDto?
    ) {
        // Unless serializeNulls is enabled on the writer, a null subtitle or iconUrl is dropped
        // together with its name.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OptionItemDto)"
}

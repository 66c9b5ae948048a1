/*
 * Converts OptionGroupDto to and from a JSON object with six members. fromJson reads the members
 * in any order into nullable locals, matching names by index against the options table and
 * skipping unknown ones. It constructs the DTO after endObject, so absent required members are
 * reported only once the whole object is consumed. The three strings and the options list are
 * required; title and subtitle may be null. toJson writes all six members in declaration order.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [OptionGroupDto].
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
internal class OptionGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OptionGroupDto>() {
    /**
     * Indexes 0 to 5 here drive the when in fromJson. The field shares its name with the "options"
     * JSON member and with a local in fromJson.
     */
    private val options = JsonReader.Options.of(
        "slug",
        "selectionType",
        "layout",
        "title",
        "subtitle",
        "options"
    )

    /**
     * One String adapter covers slug, selectionType and layout; the non-null rule is enforced by
     * the ?: throw at each read, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Each element is read by whatever adapter Moshi resolves for OptionItemDto, so a failing item
     * aborts the whole group.
     */
    private val optionsAdapter: JsonAdapter<List<OptionItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OptionItemDto::class.java),
            emptySet(),
            "options"
        )

    override fun fromJson(reader: JsonReader): OptionGroupDto {
        var slug: String? = null
        var selectionType: String? = null
        var layout: String? = null
        var title: String? = null
        var subtitle: String? = null
        // This local shadows the options field, which is why the selectName call below qualifies
        // the field with this@OptionGroupDtoJsonAdapter.
        var options: List<OptionItemDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@OptionGroupDtoJsonAdapter.options)) {
                0 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)

                1 -> selectionType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectionType", "selectionType", reader)

                2 -> layout = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("layout", "layout", reader)

                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                // The error names the property "options_" and the JSON name "options". A null
                // array throws here, while an empty array is kept.
                5 -> options = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OptionGroupDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            selectionType = selectionType ?: throw Util.missingProperty("selectionType", "selectionType", reader),
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
            title = title,
            subtitle = subtitle,
            options = options ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OptionGroupDto?
    ) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("selectionType")
        stringAdapter.toJson(writer, value.selectionType)
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OptionGroupDto)"
}

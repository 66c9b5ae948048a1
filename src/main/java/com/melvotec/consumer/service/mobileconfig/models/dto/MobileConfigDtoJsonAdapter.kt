/*
 * Converts MobileConfigDto to and from JSON objects keyed action, title, description, cta and
 * link. fromJson makes one pass over the object and stores each value in a nullable local. It
 * builds the DTO only after endObject, once every field is known to be present. The action key
 * uses Moshi's adapter for ConfigUpdateType, and one shared String adapter handles the other four
 * keys.
 */
package com.melvotec.consumer.service.mobileconfig.models.dto

import com.squareup.moshi.internal.Util
import app.mobileconfig2.ConfigUpdateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MobileConfigDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileConfigDto>() {

    /**
     * selectName returns an index into this list, so the when branches 0 to 4 depend on this exact
     * key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "title",
        "description",
        "cta",
        "link"
    )

    private val actionAdapter: JsonAdapter<ConfigUpdateType> = moshi.adapter(
        ConfigUpdateType::class.java,
        emptySet(),
        "action"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): MobileConfigDto {
        var action: ConfigUpdateType? = null
        var title: String? = null
        var description: String? = null
        var cta: String? = null
        var link: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once. If a key repeats, the later value
                // overwrites the earlier one.
                0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action",
                    "action",
                    reader
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )

                3 -> cta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cta",
                    "cta",
                    reader
                )

                4 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "link",
                    "link",
                    reader
                )
            }
        }
        reader.endObject()

        // An absent key leaves its local null and throws here. Arguments are checked in the order
        // written, so an object holding only action and title fails on description.
        return MobileConfigDto(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    /**
     * A null DTO is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MobileConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("cta")
        stringAdapter.toJson(writer, value_.cta)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 equals the appended text: 20 characters for GeneratedJsonAdapter, 2
        // parentheses and 15 for MobileConfigDto.
        return buildString(37) {
            append("GeneratedJsonAdapter(MobileConfigDto)")
        }
    }
}

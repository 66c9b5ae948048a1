/*
 * Converts MarketingBannerDto to and from a JSON object of nine keys. fromJson streams each key
 * into a nullable local, skipping unknown keys. Only after the object closes does it check that
 * the three required values arrived. toJson names all nine keys in a fixed order. Nested button
 * and collection values go through adapters that Moshi resolves when this adapter is built.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingBannerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingBannerDto>() {
    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 8 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "slug",
        "titleColor",
        "subtitle",
        "subtitleColor",
        "thumbnailImageUrl",
        "button",
        "collection"
    )

    /**
     * Shared by id, slug and thumbnailImageUrl, whose null results are rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String lookup as stringAdapter. It differs only in that its results for title,
     * titleColor, subtitle and subtitleColor are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val buttonDtoAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java, emptySet(), "button")

    private val collectionDtoAdapter: JsonAdapter<CollectionDto?> =
        moshi.adapter(CollectionDto::class.java, emptySet(), "collection")

    override fun fromJson(reader: JsonReader): MarketingBannerDto {
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        var titleColor: String? = null
        var subtitle: String? = null
        var subtitleColor: String? = null
        var thumbnailImageUrl: String? = null
        var button: ButtonDto? = null
        var collection: CollectionDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For a required key, a JSON null throws immediately with the current path
                    // instead of waiting for the missing-key check.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // An absent key and a JSON null both leave title null.
                    title = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                }

                3 -> {
                    titleColor = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    subtitleColor = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    thumbnailImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
                }

                7 -> {
                    button = buttonDtoAdapter.fromJson(reader)
                }

                8 -> {
                    collection = collectionDtoAdapter.fromJson(reader)
                }

                -1 -> {
                    // The unmatched name is still pending, so both it and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are reported only here. For example, an object with id and slug
        // but no thumbnailImageUrl throws for thumbnailImageUrl.
        return MarketingBannerDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            thumbnailImageUrl = thumbnailImageUrl
                ?: throw Util.missingProperty("thumbnailImageUrl", "thumbnailImageUrl", reader),
            button = button,
            collection = collection
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarketingBannerDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named in a fixed order. Whether a null optional value appears in the output
        // is left to the nested adapter and the writer's null handling.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("subtitleColor")
        nullableStringAdapter.toJson(writer, value.subtitleColor)
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("button")
        buttonDtoAdapter.toJson(writer, value.button)
        writer.name("collection")
        collectionDtoAdapter.toJson(writer, value.collection)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the label length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MarketingBannerDto").append(')')
    }
}

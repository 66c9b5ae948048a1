/*
 * Converts StoryDto to and from JSON for Moshi. fromJson matches names against options, keeps each
 * value in a nullable local and builds the StoryDto only after the object closes. It throws if any
 * of the three required strings or the slides list is absent. toJson writes all five names back
 * under their JSON spellings. The adapters are looked up once per instance, and the slides list
 * adapter reads each element with the SlideDto adapter that Moshi resolves.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.adTech.AdInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoryDto>() {
    /**
     * The JSON spelling ad_info must be listed here, not the property name adInfo. Its position,
     * 4, is the fromJson branch that fills adInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "thumbnailUrl",
        "slides", "ad_info")

    /**
     * One String adapter serves slug, title and thumbnailUrl alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val slidesAdapter: JsonAdapter<List<SlideDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SlideDto::class.java),
        emptySet(), "slides")

    private val adInfoAdapter: JsonAdapter<AdInfoDto?> = moshi.adapter(AdInfoDto::class.java,
        emptySet(), "adInfo")

    @Suppress("LocalVariableName",
            "LocalVariableName",
            "LocalVariableName") // Generated code
    public override fun fromJson(reader: JsonReader): StoryDto {
        var slug: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var slides: List<SlideDto>? = null
        var adInfo: AdInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                    "slug", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                // An empty array is accepted as an empty list. Only a null slides value or a
                // missing slides name fails.
                3 -> slides = slidesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("slides", "slides", reader)
                // ad_info may be null or missing, and either way adInfo stays null.
                4 -> adInfo = adInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"slug":"s","title":"t","slides":[]} reaches this point with thumbnailUrl null,
        // so missingProperty throws for thumbnailUrl.
        return StoryDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
                "thumbnailUrl", reader),
            slides = slides ?: throw Util.missingProperty("slides", "slides", reader),
            adInfo = adInfo
        )
    }

    @Suppress("LocalVariableName") // Generated code
    public override fun toJson(writer: JsonWriter, value_: StoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("slides")
        slidesAdapter.toJson(writer, value_.slides)
        // Written under ad_info, so the output reads back through the same options list.
        writer.name("ad_info")
        adInfoAdapter.toJson(writer, value_.adInfo)
        writer.endObject()
    }

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("StoryDto").append(')')
    }
}

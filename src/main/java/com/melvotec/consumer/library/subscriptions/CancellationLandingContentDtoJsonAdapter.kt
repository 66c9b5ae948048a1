/*
 * Converts CancellationLandingContentDto to and from a JSON object with four optional string keys.
 * fromJson reads names in any order, maps each one through its options index to a local, and skips
 * unknown names. It builds the object after the closing brace, and keys that never appeared stay
 * null. toJson writes the four keys in the fixed order title, subtitle, keepCta, continueCta, all
 * through one nullable string adapter.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancellationLandingContentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancellationLandingContentDto>() {
    /**
     * The index order here must match the when branches in fromJson: title is 0, subtitle 1,
     * keepCta 2 and continueCta 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "keepCta",
            "continueCta")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): CancellationLandingContentDto {
        var title: String? = null
        var subtitle: String? = null
        var keepCta: String? = null
        var continueCta: String? = null
        // beginObject fails if the next token is not an object, so a JSON array or string in this
        // position is rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> keepCta = stringAdapter.fromJson(reader)
                3 -> continueCta = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancellationLandingContentDto(
            title = title,
            subtitle = subtitle,
            keepCta = keepCta,
            continueCta = continueCta,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancellationLandingContentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("keepCta")
        stringAdapter.toJson(writer, value_.keepCta)
        writer.name("continueCta")
        stringAdapter.toJson(writer, value_.continueCta)
        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the appended text: 21 + 29 + 1 characters.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("CancellationLandingContentDto").append(')') }
}

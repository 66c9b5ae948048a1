/*
 * Converts CancellationContentResponseDto to and from a JSON object with a single content key.
 * Reading and writing the nested object is delegated to the CancellationLandingContentDto adapter
 * supplied by Moshi, so that adapter's rules apply inside content.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancellationContentResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancellationContentResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Typed as nullable, so a JSON null or an absent content key leaves the field null instead of
     * failing.
     */
    private val contentAdapter: JsonAdapter<CancellationLandingContentDto?> =
        moshi.adapter(CancellationLandingContentDto::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): CancellationContentResponseDto {
        var content: CancellationLandingContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any other key is skipped together with its whole value, including nested
                // objects.
                0 -> content = contentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancellationContentResponseDto(
            content = content,
        )
    }

    /**
     * Passing null instead of an instance throws NullPointerException; Moshi's nullSafe() wrapper
     * is the way to write null values.
     */
    override fun toJson(writer: JsonWriter, value_: CancellationContentResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CancellationContentResponseDto").append(')') }
}

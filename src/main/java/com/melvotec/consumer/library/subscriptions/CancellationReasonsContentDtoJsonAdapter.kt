/*
 * Converts CancellationReasonsContentDto to and from a JSON object with five optional string keys.
 * fromJson walks the object once, stores each recognized value by its options index and skips
 * everything else, then builds the object after the closing brace. No key is required, so an empty
 * object yields all nulls. toJson writes all five keys in declaration order through a single
 * nullable string adapter.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancellationReasonsContentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancellationReasonsContentDto>() {
    /**
     * The order sets the selectName indexes 0 to 4 that the when in fromJson uses; inserting a
     * name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "keepCta",
            "cancelCta", "inputPlaceholder")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): CancellationReasonsContentDto {
        var title: String? = null
        var subtitle: String? = null
        var keepCta: String? = null
        var cancelCta: String? = null
        var inputPlaceholder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys overwrite one another, so when title appears twice the second value is
            // kept.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> keepCta = stringAdapter.fromJson(reader)
                3 -> cancelCta = stringAdapter.fromJson(reader)
                4 -> inputPlaceholder = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancellationReasonsContentDto(
            title = title,
            subtitle = subtitle,
            keepCta = keepCta,
            cancelCta = cancelCta,
            inputPlaceholder = inputPlaceholder,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancellationReasonsContentDto?) {
        if (value_ == null) {
            // Reached when the method is called directly with null; Moshi's nullSafe() wrapper
            // deals with null before it gets to this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("keepCta")
        stringAdapter.toJson(writer, value_.keepCta)
        writer.name("cancelCta")
        stringAdapter.toJson(writer, value_.cancelCta)
        writer.name("inputPlaceholder")
        stringAdapter.toJson(writer, value_.inputPlaceholder)
        writer.endObject()
    }

    /**
     * The capacity of 51 covers the 21-character prefix, the 29-character class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("CancellationReasonsContentDto").append(')') }
}

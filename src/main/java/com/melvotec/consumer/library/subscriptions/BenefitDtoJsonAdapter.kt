/*
 * Converts BenefitDto to and from a JSON object with the keys key, label and iconUrl. fromJson
 * collects values into nullable locals while it walks the object, then checks that key and label
 * were both present before building the result. iconUrl stays optional and has its own adapter
 * typed as nullable.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BenefitDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "iconUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val iconUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): BenefitDto {
        var key: String? = null
        var label: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for key or label fails at once through Util.unexpectedNull, before
                // the rest of the object is read.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("label", "label", reader)
                2 -> iconUrl = iconUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null, so construction fails through
        // Util.missingProperty. For example, an object holding only label fails on key.
        return BenefitDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            iconUrl = iconUrl,
        )
    }

    /**
     * Writes key, label and iconUrl in that order. A null iconUrl still goes through its adapter,
     * and whether its name appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("iconUrl")
        iconUrlAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("BenefitDto").append(')') }
}

/*
 * Converts CancellationReasonDto to and from a JSON object with the keys id, label and
 * requiresInput. fromJson fills nullable locals while it walks the object. It rejects a JSON null
 * for id or label at once, and a missing id or label after the object closes. requiresInput uses a
 * boxed Boolean adapter, so both null and absence leave it null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancellationReasonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancellationReasonDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label",
            "requiresInput")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive type, which lets a JSON
     * null come through as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "requiresInput")

    override fun fromJson(reader: JsonReader): CancellationReasonDto {
        var id: String? = null
        var label: String? = null
        var requiresInput: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("label", "label", reader)
                2 -> requiresInput = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before label, so an object that lacks both reports id.
        return CancellationReasonDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            requiresInput = requiresInput,
        )
    }

    /**
     * Writes id, label and requiresInput in that order. Passing null instead of an instance throws
     * NullPointerException; Moshi's nullSafe() wrapper is the way to handle null values.
     */
    override fun toJson(writer: JsonWriter, value_: CancellationReasonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("requiresInput")
        booleanAdapter.toJson(writer, value_.requiresInput)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CancellationReasonDto").append(')') }
}

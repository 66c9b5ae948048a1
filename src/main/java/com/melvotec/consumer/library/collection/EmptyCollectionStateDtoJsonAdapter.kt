/*
 * Maps EmptyCollectionStateDto to and from a JSON object with the string keys headline, body and
 * label. fromJson collects each value into a nullable local as its key appears, in any order. Only
 * after endObject does it check that all three were seen and build the DTO. toJson always writes
 * the three keys in the order headline, body, label.
 */
package com.melvotec.consumer.library.collection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmptyCollectionStateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyCollectionStateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "body", "label")
    /**
     * One String adapter serves all three fields because they share a type, even though the lookup
     * names only headline.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "headline")

    override fun fromJson(reader: JsonReader): EmptyCollectionStateDto {
        var headline: String? = null
        var body: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0, 1 and 2 follow the order headline, body, label given to Options.of,
                // so reordering those names means reordering these branches.
                0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
                        "headline", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If headline and label are present but body is not, the body elvis is the first to fail
        // and reports body; the checks run in constructor argument order.
        return EmptyCollectionStateDto(headline = headline ?: throw Util.missingProperty("headline",
                "headline", reader), body = body ?: throw Util.missingProperty("body", "body",
                reader), label = label ?: throw Util.missingProperty("label", "label", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: EmptyCollectionStateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("EmptyCollectionStateDto").append(')')
    }
}

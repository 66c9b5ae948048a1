/*
 * Maps JSON of the form {"skus": [...]} to and from GetProductsBySkuBody. It reads the one known
 * key through a list-of-strings adapter and skips any other key. The skus list is required: a
 * missing key fails with missingProperty and an explicit null fails with unexpectedNull.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductsBySkuBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductsBySkuBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("skus")

    /**
     * The parameterized List<String> type lets Moshi supply a list adapter that delegates each
     * element to its String adapter.
     */
    private val skusAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "skus",
    )

    override fun fromJson(reader: JsonReader): GetProductsBySkuBody {
        reader.beginObject()

        var skus: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key is left unread by selectName, so it and its value are
                    // consumed here before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skus = skusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skus", "skus", reader)
                }
            }
        }

        reader.endObject()

        // An empty array is valid and gives an empty list; only an absent key reaches this throw.
        return GetProductsBySkuBody(
            skus = skus ?: throw Util.missingProperty("skus", "skus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProductsBySkuBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("skus")
        // toJson throws on a null body, so callers that allow null need the nullSafe wrapper named
        // in the exception message.
        skusAdapter.toJson(writer, value.skus)

        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 for the prefix, 20 for GetProductsBySkuBody and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetProductsBySkuBody").append(')')
    }
}

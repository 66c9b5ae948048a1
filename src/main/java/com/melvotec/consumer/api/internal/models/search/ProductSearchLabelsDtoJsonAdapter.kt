/*
 * Reads and writes ProductSearchLabelsDto as a JSON object with title and search_labels keys,
 * passing the values to Moshi adapters for String and List<String>. Reading accepts the keys in
 * any order and ignores unknown keys. It fails on an explicit null or a missing key. Writing
 * always emits both keys in a fixed order.
 */
package com.melvotec.consumer.api.internal.models.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductSearchLabelsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductSearchLabelsDto>() {
    /**
     * The order of names here sets the branch numbers in fromJson: 0 is title and 1 is
     * search_labels.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "search_labels")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "labels",
        )

    override fun fromJson(reader: JsonReader): ProductSearchLabelsDto {
        var titleResult: String? = null
        var labelsResult: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped together
            // with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins,
                    // and a JSON null throws at once.
                    titleResult =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                }
                1 -> {
                    labelsResult =
                        listAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "labels",
                                "search_labels",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, so an absent key is reported by
        // missingProperty, while an explicit null was already reported by unexpectedNull.
        return ProductSearchLabelsDto(
            title =
                titleResult
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
            labels =
                labelsResult
                    ?: throw Util.missingProperty(
                        "labels",
                        "search_labels",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductSearchLabelsDto?,
    ) {
        // Null is rejected rather than written as JSON null, and callers that need null must use
        // the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("search_labels")
        listAdapter.toJson(writer, value.labels)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductSearchLabelsDto)"
    }
}

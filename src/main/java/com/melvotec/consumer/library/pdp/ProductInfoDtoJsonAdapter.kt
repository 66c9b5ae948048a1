/*
 * Converts ProductInfoDto to and from JSON, passing the paragraph and table keys to their child
 * adapters and skipping any other key. Both fields are optional, so fromJson returns an object
 * even for {}, with both fields null.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Handles the two optional nested objects: paragraph and table.
 */
internal class ProductInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfoDto>() {

    /**
     * Index 0 is paragraph and 1 is table, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paragraph", "table")

    private val paragraphDtoAdapter: JsonAdapter<ParagraphDto?> =
        moshi.adapter(ParagraphDto::class.java, emptySet(), "paragraph")

    private val tableDtoAdapter: JsonAdapter<TableDto?> =
        moshi.adapter(TableDto::class.java, emptySet(), "table")

    override fun fromJson(reader: JsonReader): ProductInfoDto {
        var paragraph: ParagraphDto? = null
        var table: TableDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If paragraph appears twice, the second value replaces the first.
                0 -> paragraph = paragraphDtoAdapter.fromJson(reader)
                1 -> table = tableDtoAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductInfoDto(
            paragraph = paragraph,
            table = table,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on each call, in this order.
        writer.beginObject()
        writer.name("paragraph")
        paragraphDtoAdapter.toJson(writer, value.paragraph)
        writer.name("table")
        tableDtoAdapter.toJson(writer, value.table)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductInfoDto)"
}

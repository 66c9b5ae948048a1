/*
 * Reads and writes SummaryDto as a JSON object with nine members. fromJson matches each name to an
 * index in the options table, reads the value with the adapter for its type into a local, and
 * builds the SummaryDto after endObject. Because of that, missing required members are reported
 * only once the object is consumed. toJson emits the members in the same order, except that the
 * stock flag goes through BooleanFieldBinder, which also receives the name of the field after it.
 * Title, isOutOfStock and currentPrice must be non-null; the rest may be null.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.LabelProductInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import unnamed.BooleanFieldBinder

/**
 * Moshi adapter for [SummaryDto].
 */
@Suppress("CyclomaticComplexMethod", "MagicNumber")
class SummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryDto>() {
    /**
     * The order here sets the indexes fromJson switches on, from 0 for title to 8 for
     * packagingFee. Inserting a name shifts every branch after it.
     */
    private val options = JsonReader.Options.of(
        "title",
        "label",
        "labels",
        "isOutOfStock",
        "currentPrice",
        "originalPrice",
        "pricePerUnit",
        "deposit",
        "packagingFee"
    )

    /**
     * Shared by title and currentPrice; the callers enforce non-null with their own ?: throw, not
     * this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val labelAdapter: JsonAdapter<LabelProductInfoDto?> =
        moshi.adapter(LabelProductInfoDto::class.java, emptySet(), "label")

    private val labelsAdapter: JsonAdapter<List<LabelProductInfoDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LabelProductInfoDto::class.java),
            emptySet(),
            "labels"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOutOfStock")

    /**
     * Same String lookup as stringAdapter, but its results feed nullable fields, so no null check
     * follows its reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "originalPrice")

    override fun fromJson(reader: JsonReader): SummaryDto {
        var title: String? = null
        var label: LabelProductInfoDto? = null
        var labels: List<LabelProductInfoDto>? = null
        // Boxed and nullable so that null means "not seen yet", which keeps a real false apart
        // from an absent member.
        var outOfStock: Boolean? = null
        var currentPrice: String? = null
        var originalPrice: String? = null
        var pricePerUnit: String? = null
        var deposit: String? = null
        var packagingFee: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values; a repeated name is read
            // again and its last value wins.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Label and labels have no null check, so a JSON null or a missing member both
                // reach the constructor as null.
                1 -> label = labelAdapter.fromJson(reader)
                2 -> labels = labelsAdapter.fromJson(reader)
                3 -> outOfStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOutOfStock", "isOutOfStock", reader)
                4 -> currentPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPrice", "currentPrice", reader)
                5 -> originalPrice = nullableStringAdapter.fromJson(reader)
                6 -> pricePerUnit = nullableStringAdapter.fromJson(reader)
                7 -> deposit = nullableStringAdapter.fromJson(reader)
                8 -> packagingFee = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SummaryDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            label = label,
            labels = labels,
            isOutOfStock = outOfStock
                ?: throw Util.missingProperty("isOutOfStock", "isOutOfStock", reader),
            currentPrice = currentPrice ?: throw Util.missingProperty("currentPrice", "currentPrice", reader),
            originalPrice = originalPrice,
            pricePerUnit = pricePerUnit,
            deposit = deposit,
            packagingFee = packagingFee
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SummaryDto?
    ) {
        // The value must be non-null; wrapping this adapter with nullSafe() makes a null
        // SummaryDto write JSON null instead of throwing.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // For a null label, labels or price extra, JsonWriter drops the name along with the null
        // unless serializeNulls is enabled on the writer.
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("labels")
        labelsAdapter.toJson(writer, value.labels)
        writer.name("isOutOfStock")
        // Writes the flag and then the name of the next field
        BooleanFieldBinder.bind(
            value.isOutOfStock,
            booleanAdapter,
            writer,
            "currentPrice"
        )
        // No writer.name("currentPrice") comes before this value, so it follows whatever the
        // BooleanFieldBinder call left on the writer. The two calls must stay adjacent and in this
        // order.
        stringAdapter.toJson(writer, value.currentPrice)
        writer.name("originalPrice")
        nullableStringAdapter.toJson(writer, value.originalPrice)
        writer.name("pricePerUnit")
        nullableStringAdapter.toJson(writer, value.pricePerUnit)
        writer.name("deposit")
        nullableStringAdapter.toJson(writer, value.deposit)
        writer.name("packagingFee")
        nullableStringAdapter.toJson(writer, value.packagingFee)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SummaryDto)"
}

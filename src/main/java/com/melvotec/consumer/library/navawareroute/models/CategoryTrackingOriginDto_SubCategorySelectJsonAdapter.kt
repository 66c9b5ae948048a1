/*
 * Converts CategoryTrackingOriginDto.SubCategorySelect to and from a JSON object of four required
 * strings: the parent and sub category ids and titles. fromJson takes the names in whatever order
 * they arrive and stores each value in its own nullable local. Only after endObject does it check
 * that all four were seen. toJson always emits the four names in one fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CategoryTrackingOriginDto_SubCategorySelectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryTrackingOriginDto.SubCategorySelect>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0 to 3 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("parentCategoryId", "parentCategoryTitle", "subCategoryId",
            "subCategoryTitle")

    /**
     * A single String adapter is shared by all four fields, although it is looked up under the
     * name parentCategoryId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "parentCategoryId")

    public override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.SubCategorySelect {
        var parentCategoryId: String? = null
        var parentCategoryTitle: String? = null
        var subCategoryId: String? = null
        var subCategoryTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key keeps its last value; a JSON null for
            // any of the four throws unexpectedNull at once rather than counting as missing.
            when (reader.selectName(options)) {
                0 -> {
                    parentCategoryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("parentCategoryId", "parentCategoryId",
                            reader)
                }
                1 -> {
                    parentCategoryTitle = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("parentCategoryTitle",
                            "parentCategoryTitle", reader)
                }
                2 -> {
                    subCategoryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subCategoryId", "subCategoryId", reader)
                }
                3 -> {
                    subCategoryTitle = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subCategoryTitle", "subCategoryTitle",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it is skipped together
                    // with its value before the loop goes on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both
        // parentCategoryTitle and subCategoryId fails naming parentCategoryTitle.
        return CategoryTrackingOriginDto.SubCategorySelect(
            parentCategoryId = parentCategoryId ?: throw Util.missingProperty("parentCategoryId",
                    "parentCategoryId", reader),
            parentCategoryTitle = parentCategoryTitle ?: throw
                    Util.missingProperty("parentCategoryTitle", "parentCategoryTitle", reader),
            subCategoryId = subCategoryId ?: throw Util.missingProperty("subCategoryId",
                    "subCategoryId", reader),
            subCategoryTitle = subCategoryTitle ?: throw
                    Util.missingProperty("subCategoryTitle", "subCategoryTitle", reader)
        )
    }

    /**
     * A null value throws instead of producing JSON null; wrapping the adapter with nullSafe()
     * gives the nullable form.
     */
    public override fun toJson(writer: JsonWriter, value: CategoryTrackingOriginDto.SubCategorySelect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed regardless of input order, e.g. parentCategoryId,
        // parentCategoryTitle, subCategoryId, subCategoryTitle.
        writer.beginObject()
        writer.name("parentCategoryId")
        stringAdapter.toJson(writer, value.parentCategoryId)
        writer.name("parentCategoryTitle")
        stringAdapter.toJson(writer, value.parentCategoryTitle)
        writer.name("subCategoryId")
        stringAdapter.toJson(writer, value.subCategoryId)
        writer.name("subCategoryTitle")
        stringAdapter.toJson(writer, value.subCategoryTitle)
        writer.endObject()
    }

    /**
     * Capacity 65 equals the string length: 21 for the prefix, 43 for the type name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("CategoryTrackingOriginDto.SubCategorySelect").append(')')
    }
}

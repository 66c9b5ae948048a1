/*
 * Converts a CategoryTrackingOriginDto.CategoryList to and from a JSON object with two required
 * string keys, parentCategoryId and parentCategoryTitle. fromJson matches each key against the
 * options table and reads both values through the one shared string adapter. It builds the object
 * only after the whole JSON object has been consumed. toJson writes the same two keys in a fixed
 * order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CategoryTrackingOriginDto_CategoryListJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryTrackingOriginDto.CategoryList>() {


    /**
     * Index order here is what selectName returns below: 0 for parentCategoryId, 1 for
     * parentCategoryTitle.
     */
    val options: JsonReader.Options = JsonReader.Options.of("parentCategoryId", "parentCategoryTitle")




    /**
     * Serves both properties; the third argument only labels lookup errors.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parentCategoryId")

    override fun toString(): String = "GeneratedJsonAdapter(CategoryTrackingOriginDto.CategoryList)"


    override fun fromJson(reader: JsonReader): CategoryTrackingOriginDto.CategoryList {
        reader.beginObject()


        // Locals start as null, so after the loop null means the key never appeared.
        var parentCategoryId: String? = null

        var parentCategoryTitle: String? = null



        while (reader.hasNext()) {
            when (reader.selectName(options)) {


                -1 -> {

                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value. For example, {"parentCategoryId":"7","x":1} skips x, then fails below
                    // because the title is missing.
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    // An explicit JSON null fails here with unexpectedNull; a repeated key simply
                    // overwrites the earlier value.
                    parentCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parentCategoryId",
                        "parentCategoryId",
                        reader
                    )
                }


                1 -> {
                    parentCategoryTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "parentCategoryTitle",
                            "parentCategoryTitle",
                            reader
                        )
                }

            }
        }
        reader.endObject()

        var result = CategoryTrackingOriginDto.CategoryList(
            parentCategoryId = parentCategoryId ?: throw Util.missingProperty(
                "parentCategoryId",
                "parentCategoryId",
                reader
            ),

            parentCategoryTitle = parentCategoryTitle ?: throw Util.missingProperty(
                "parentCategoryTitle",
                "parentCategoryTitle",
                reader
            )
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: CategoryTrackingOriginDto.CategoryList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()


        writer.name("parentCategoryId")
        stringAdapter.toJson(writer, value.parentCategoryId)

        writer.name("parentCategoryTitle")
        stringAdapter.toJson(writer, value.parentCategoryTitle)

        writer.endObject()
    }
}

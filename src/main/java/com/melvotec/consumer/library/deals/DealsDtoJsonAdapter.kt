/*
 * Converts DealsDto to and from a JSON object with the keys vouchers and collections, handing each
 * list to an adapter built once from the supplied Moshi. Reading fills two nullable locals as keys
 * arrive in any order and skips unknown keys. It then requires both locals to be set before
 * building the object. Writing emits both keys in a fixed order.
 */
package com.melvotec.consumer.library.deals

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melvotec.consumer.api.internal.models.home.CollectionDto

class DealsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DealsDto>() {
    /**
     * Positions here are the numbers matched in fromJson: 0 is vouchers and 1 is collections, so
     * reordering this list without the branches swaps the fields.
     */
    private val options: Options = Options.of("vouchers", "collections")

    private val vouchersAdapter: JsonAdapter<List<DealsVoucherDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DealsVoucherDto::class.java,
            ),
            emptySet(),
            "vouchers",
        )

    private val collectionsAdapter: JsonAdapter<List<CollectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CollectionDto::class.java,
            ),
            emptySet(),
            "collections",
        )

    override fun fromJson(reader: JsonReader): DealsDto {
        var vouchers: List<DealsVoucherDto>? = null
        var collections: List<CollectionDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A key seen twice keeps its last value; -1 means the name is not in options and has
            // not been consumed.
            when (reader.selectName(options)) {
                0 ->
                    vouchers =
                        vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "vouchers",
                            "vouchers",
                            reader,
                        )

                1 ->
                    collections =
                        collectionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "collections",
                                "collections",
                                reader,
                            )

                -1 -> {
                    // skipName consumes the unmatched name so that skipValue can discard its
                    // value, including a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for a list fails earlier as an unexpected null, while an absent key fails
        // here as a missing property.
        return DealsDto(
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader),
            collections = collections ?: throw Util.missingProperty(
                "collections",
                "collections",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DealsDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value_.vouchers)
        writer.name("collections")
        collectionsAdapter.toJson(writer, value_.collections)
        writer.endObject()
    }

    /**
     * The capacity 30 is the exact length: 21 for the prefix, 8 for DealsDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("DealsDto").append(')')
        }
}

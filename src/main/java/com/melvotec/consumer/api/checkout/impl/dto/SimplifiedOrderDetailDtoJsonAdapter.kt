/*
 * Maps a snake_case JSON order object onto a SimplifiedOrderDetailDto and back. fromJson requires
 * id and accepts confirmation_needed and confirmation_data as absent or null, in which case they
 * stay null. Unknown keys are skipped. toJson writes id, confirmation_needed and confirmation_data
 * in that order and passes nulls to the adapters. Whether a null optional key then appears in the
 * output depends on the writer's serializeNulls setting.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimplifiedOrderDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimplifiedOrderDetailDto>() {
    /**
     * The index of each name here is the branch number used in fromJson: 0 for id, 1 for
     * confirmation_needed and 2 for confirmation_data.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "confirmation_needed",
            "confirmation_data",
        )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null reads back as null instead of
     * failing the way a primitive boolean read would.
     */
    private val confirmationNeededAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "confirmationNeeded",
    )

    /**
     * The same String lookup as idAdapter; a null result is kept here, whereas the id branch
     * rejects it.
     */
    private val confirmationDataAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "confirmationData",
    )

    override fun fromJson(reader: JsonReader): SimplifiedOrderDetailDto {
        var id: String? = null
        // All three start null, but only id is checked after the loop; the two optionals keep null
        // when their keys are absent.
        var confirmationNeeded: Boolean? = null
        var confirmationData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                // There is no null check, so an absent key and an explicit null both end as null
                // and cannot be told apart afterwards.
                1 -> confirmationNeeded = confirmationNeededAdapter.fromJson(reader)
                2 -> confirmationData = confirmationDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"id":"a1","confirmation_needed":true} yields confirmationData null.
        // {"confirmation_needed":true} throws missingProperty for id.
        return SimplifiedOrderDetailDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            confirmationNeeded = confirmationNeeded,
            confirmationData = confirmationData,
        )
    }

    override fun toJson(writer: JsonWriter, value: SimplifiedOrderDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("id")
            idAdapter.toJson(this, value.id)
        }
        with(writer) {
            name("confirmation_needed")
            confirmationNeededAdapter.toJson(this, value.confirmationNeeded)
        }
        with(writer) {
            name("confirmation_data")
            confirmationDataAdapter.toJson(this, value.confirmationData)
        }
        writer.endObject()
    }

    /**
     * The capacity of 46 matches the length of the appended text.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(SimplifiedOrderDetailDto)") }
}

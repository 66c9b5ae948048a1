/*
 * Maps a delivery slot JSON object to ScheduleDeliverySlotV2Dto and back. Three adapters are
 * resolved once at construction and shared across fields: one non-null String adapter for
 * selection_key, type and title, one primitive boolean adapter for available and is_selected, and
 * one nullable String adapter for eta. fromJson gathers each field into a nullable local and
 * checks presence only when it builds the object. Because of this, the order of keys in the input
 * does not matter.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleDeliverySlotV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDeliverySlotV2Dto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selection_key",
        "type",
        "title",
        "available",
        "is_selected",
        "eta",
    )
    /**
     * Although it is named for selectionKey, this adapter also reads and writes type and title,
     * since all three are non-null strings.
     */
    private val selectionKeyAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String ::class.java,
        emptySet(), 
        "selectionKey",
    )
    /**
     * This adapter is obtained for the primitive boolean type and is shared by available and
     * is_selected. An absent value is detected only through the nullable locals in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean ::class.javaPrimitiveType!!,
        emptySet(), 
        "available",
    )
    /**
     * Declared nullable so that eta can hold null. eta is the only field that is neither
     * null-checked in the loop nor required at construction.
     */
    private val etaAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String ::class.java,
        emptySet(), 
        "eta",
    )
    override fun fromJson(reader: JsonReader): ScheduleDeliverySlotV2Dto {
        var selectionKey: String? = null
        var type: String? = null
        var title: String? = null
        // These booleans are boxed so that null can mean "key not seen"; otherwise false could not
        // be told apart from absent.
        var available: Boolean? = null
        var isSelected: Boolean? = null
        var eta: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selectionKey = selectionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selectionKey",
                    "selection_key",
                    reader,
                )
                1 -> type = selectionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                2 -> title = selectionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                3 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "available",
                    "available",
                    reader,
                )
                4 -> isSelected = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isSelected", "is_selected", reader)
                // A JSON null and a missing "eta" key both leave eta null without an error.
                5 -> eta = etaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"selection_key":"a","type":"b","title":"c","available":true} has no
        // "is_selected". isSelected therefore stays null, and missingProperty throws for
        // isSelected even though the other four values were read.
        return ScheduleDeliverySlotV2Dto(
            selectionKey = selectionKey ?: throw Util.missingProperty("selectionKey", "selection_key", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "is_selected", reader),
            eta = eta,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleDeliverySlotV2Dto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selection_key")
        selectionKeyAdapter.toJson(writer, value_.selectionKey)
        writer.name("type")
        selectionKeyAdapter.toJson(writer, value_.type)
        writer.name("title")
        selectionKeyAdapter.toJson(writer, value_.title)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("eta")
        etaAdapter.toJson(writer, value_.eta)
        writer.endObject()
    }

    /**
     * The capacity 47 equals 21 + 25 + 1: the length of the prefix, the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ScheduleDeliverySlotV2Dto").append(')')
    }
}

/*
 * Reads and writes ScheduleDeliveryOptionsV2Dto, whose "days" list is required and whose
 * "selected_delivery_option" object is optional. Each day in the list is decoded by the adapter
 * Moshi provides for ScheduleDeliveryDayV2Dto. A failure in any day, or in any slot inside a day,
 * therefore aborts the whole read. Unknown keys are skipped, and the two known keys may come in
 * any order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScheduleDeliveryOptionsV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleDeliveryOptionsV2Dto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days", "selected_delivery_option")
    private val daysAdapter: JsonAdapter<List<ScheduleDeliveryDayV2Dto>> = moshi.adapter<List<ScheduleDeliveryDayV2Dto>>(
        Types.newParameterizedType(
            List::class.java,
            ScheduleDeliveryDayV2Dto::class.java,
        ),
        emptySet(), 
        "days",
    )
    private val selectedDeliveryOptionAdapter: JsonAdapter<SelectedDeliveryOptionV2Dto> = moshi.adapter<SelectedDeliveryOptionV2Dto>(
        SelectedDeliveryOptionV2Dto::class.java,
        emptySet(), 
        "selectedDeliveryOption",
    )
    override fun fromJson(reader: JsonReader): ScheduleDeliveryOptionsV2Dto {
        var days: List<ScheduleDeliveryDayV2Dto>? = null
        var selectedDeliveryOption: SelectedDeliveryOptionV2Dto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> days = daysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "days",
                    "days",
                    reader,
                )
                // There is no null check here. An absent key and a null result from the adapter
                // both leave selectedDeliveryOption null, and the constructor accepts that.
                1 -> selectedDeliveryOption = selectedDeliveryOptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only days is enforced. A missing "days" key throws missingProperty here, and an explicit
        // null "days" has already thrown unexpectedNull inside the loop.
        return ScheduleDeliveryOptionsV2Dto(
            days = days ?: throw Util.missingProperty("days", "days", reader),
            selectedDeliveryOption = selectedDeliveryOption,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleDeliveryOptionsV2Dto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        daysAdapter.toJson(writer, value_.days)
        writer.name("selected_delivery_option")
        // A null selection is handed to the adapter as it is. Whether the key then appears with a
        // null value depends on how that adapter and the writer's serializeNulls setting treat
        // null.
        selectedDeliveryOptionAdapter.toJson(writer, value_.selectedDeliveryOption)
        writer.endObject()
    }

    /**
     * The capacity 50 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 28 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ScheduleDeliveryOptionsV2Dto").append(')')
    }
}

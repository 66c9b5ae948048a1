/*
 * Maps the home delivery options JSON object to HomeDeliveryOptionsDto and back. Only "state" and
 * "is_clickable" are required: an explicit null for either fails at once, and a missing one fails
 * after the object ends, with state checked first. Text, message_box and current_pdt are kept as
 * read, so null and absent both give null. A nested message_box is parsed by the MessageBoxDto
 * adapter taken from Moshi.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import unnamed.ScaleUpdater

class HomeDeliveryOptionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDeliveryOptionsDto>() {
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("state", "is_clickable", "text", "message_box", "current_pdt"))
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isClickable")
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    val messageBoxDtoAdapter: JsonAdapter<MessageBoxDto> = moshi.adapter(MessageBoxDto::class.java, emptySet(), "messageBoxDto")
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, matching the nullable Int?
     * property pdt.
     */
    val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pdt")

    override fun fromJson(reader: JsonReader): HomeDeliveryOptionsDto {
        reader.beginObject()
        var nullableInt: Int? = null
        var booleanValue: Boolean? = null
        var string: String? = null
        var nullableString: String? = null
        var messageBoxDto: MessageBoxDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                1 -> {
                    booleanValue = booleanAdapter.fromJson(reader)
                    if (booleanValue == null) {
                        throw Util.unexpectedNull("isClickable", "is_clickable", reader)
                    }
                }
                2 -> nullableString = nullableStringAdapter.fromJson(reader)
                // A message_box that is present but incomplete, such as one without ctas, throws
                // inside the nested adapter and aborts this whole parse.
                3 -> messageBoxDto = messageBoxDtoAdapter.fromJson(reader)
                // The JSON name current_pdt feeds the pdt property: {"current_pdt": 30} gives pdt
                // = 30.
                4 -> nullableInt = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"state":"x"} passes the state check and throws missingProperty for
        // isClickable/is_clickable.
        if (string == null) {
            throw Util.missingProperty("state", "state", reader)
        } else if (booleanValue != null) {
            return HomeDeliveryOptionsDto(string, booleanValue, nullableString, messageBoxDto, nullableInt)
        } else {
            throw Util.missingProperty("isClickable", "is_clickable", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeDeliveryOptionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("is_clickable")
        // The boxed local only passes isClickable to the shared boolean adapter.
        val booleanAdapter2: JsonAdapter<Boolean> = booleanAdapter
        val valueOf: Boolean? = value_.isClickable
        val booleanAdapter3: JsonAdapter<Boolean> = booleanAdapter2
        booleanAdapter3.toJson(writer, valueOf)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("message_box")
        messageBoxDtoAdapter.toJson(writer, value_.messageBoxDto)
        writer.name("current_pdt")
        nullableIntAdapter.toJson(writer, value_.pdt)
        writer.endObject()
    }

    /**
     * The numeric argument equals the literal's length: 21 + 22 + 1 = 44.
     */
    override fun toString(): String {
        return ScaleUpdater.buildString(44, "GeneratedJsonAdapter(HomeDeliveryOptionsDto)")
    }
}

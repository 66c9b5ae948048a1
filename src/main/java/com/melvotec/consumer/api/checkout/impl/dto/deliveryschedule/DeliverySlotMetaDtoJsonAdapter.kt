/*
 * Converts DeliverySlotMetaDto to and from a four-member JSON object. The three required strings
 * share one adapter, and each is rejected as soon as it reads as null. Only eta may be null or
 * missing. Missing required members are reported after the object closes, in the order type,
 * start, end.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import unnamed.ScaleUpdater

class DeliverySlotMetaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverySlotMetaDto>() {
    /**
     * Indexes 0 to 3 here are the branch numbers used in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("type", "start", "end", "eta"))
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Resolves String just as stringAdapter does; eta can be null only because its branch has no
     * null check.
     */
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eta")

    override fun fromJson(reader: JsonReader): DeliverySlotMetaDto {
        reader.beginObject()
        var nullableString: String? = null
        var string1: String? = null
        var string2: String? = null
        var string3: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    string2 = stringAdapter.fromJson(reader)
                    if (string2 == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    string3 = stringAdapter.fromJson(reader)
                    if (string3 == null) {
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                2 -> {
                    string1 = stringAdapter.fromJson(reader)
                    if (string1 == null) {
                        throw Util.unexpectedNull("end", "end", reader)
                    }
                }
                3 -> nullableString = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The locals are named out of order: string2 holds type, string3 holds start and string1
        // holds end, which is why the constructor receives string2, string3, string1.
        if (string2 == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (string3 == null) {
            throw Util.missingProperty("start", "start", reader)
        } else if (string1 != null) {
            return DeliverySlotMetaDto(string2, string3, string1, nullableString)
        } else {
            throw Util.missingProperty("end", "end", reader)
        }
    }

    /**
     * Members are written type, start, end, eta, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: DeliverySlotMetaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("eta")
        nullableStringAdapter.toJson(writer, value_.eta)
        writer.endObject()
    }

    /**
     * The numeric argument equals the literal's length: 21 + 19 + 1 = 41.
     */
    override fun toString(): String {
        return ScaleUpdater.buildString(41, "GeneratedJsonAdapter(DeliverySlotMetaDto)")
    }
}

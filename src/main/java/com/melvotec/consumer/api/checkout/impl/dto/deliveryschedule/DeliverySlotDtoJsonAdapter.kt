/*
 * Reads and writes DeliverySlotDto, resolving one adapter per value type at construction and
 * reusing the string and boolean adapters for several members. fromJson stores each recognised
 * member in a local and rejects an explicit null for every member except "title". After the object
 * ends, it throws for the first required member still missing, in the order id, available,
 * is_selected, meta. toJson writes all five names in a fixed order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import unnamed.ScaleUpdater

class DeliverySlotDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverySlotDto>() {
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "title", "available", "is_selected", "meta"))
    /**
     * Both stringAdapter and nullableStringAdapter resolve String; which values may be null is
     * decided only by the null checks in fromJson.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The one primitive boolean adapter serves both "available" and "is_selected".
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "available")
    val deliverySlotMetaDtoAdapter: JsonAdapter<DeliverySlotMetaDto> = moshi.adapter(DeliverySlotMetaDto::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): DeliverySlotDto {
        reader.beginObject()
        var nullableString: String? = null
        var booleanValue1: Boolean? = null
        var booleanValue2: Boolean? = null
        var string: String? = null
        var deliverySlotMetaDto: DeliverySlotMetaDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // title is the only member stored as read, so {"title": null} and a missing title
                // both yield null.
                1 -> nullableString = nullableStringAdapter.fromJson(reader)
                2 -> {
                    booleanValue1 = booleanAdapter.fromJson(reader)
                    if (booleanValue1 == null) {
                        throw Util.unexpectedNull("available", "available", reader)
                    }
                }
                3 -> {
                    booleanValue2 = booleanAdapter.fromJson(reader)
                    if (booleanValue2 == null) {
                        throw Util.unexpectedNull("isSelected", "is_selected", reader)
                    }
                }
                4 -> {
                    deliverySlotMetaDto = deliverySlotMetaDtoAdapter.fromJson(reader)
                    if (deliverySlotMetaDto == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","available":true,"meta":{...}} passes the id and available checks and
        // then throws missingProperty for isSelected/is_selected.
        if (string == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (booleanValue1 == null) {
            throw Util.missingProperty("available", "available", reader)
        } else {
            val booleanValue: Boolean = booleanValue1
            if (booleanValue2 == null) {
                throw Util.missingProperty("isSelected", "is_selected", reader)
            } else if (deliverySlotMetaDto != null) {
                return DeliverySlotDto(string, nullableString, booleanValue, booleanValue2, deliverySlotMetaDto)
            } else {
                throw Util.missingProperty("meta", "meta", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliverySlotDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("available")
        // The boxed Boolean? local only carries the value into toJson; is_selected below goes
        // through the same adapter.
        val booleanAdapter2: JsonAdapter<Boolean> = booleanAdapter
        val valueOf: Boolean? = value_.available
        val booleanAdapter3: JsonAdapter<Boolean> = booleanAdapter2
        booleanAdapter3.toJson(writer, valueOf)
        writer.name("is_selected")
        booleanAdapter3.toJson(writer, value_.isSelected)
        writer.name("meta")
        deliverySlotMetaDtoAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    /**
     * The numeric argument equals the literal's length: 21 + 15 + 1 = 37.
     */
    override fun toString(): String {
        return ScaleUpdater.buildString(37, "GeneratedJsonAdapter(DeliverySlotDto)")
    }
}

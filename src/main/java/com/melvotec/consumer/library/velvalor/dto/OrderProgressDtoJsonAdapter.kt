/*
 * Converts OrderProgressDto to and from JSON with five required keys: title, subtitle, progress,
 * eta and is_partner_courier. fromJson reads keys in any order into nullable locals. It throws
 * when a value is an explicit null and, once the object ends, when any key was never seen. One
 * string adapter serves both title and subtitle, and eta is decoded by the adapter Moshi supplies
 * for EtaDto. toJson writes the keys back in options order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderProgressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderProgressDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "subtitle", "progress", "eta", "is_partner_courier"
    )
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The adapter is requested for the primitive int type, yet its nullable Int result is still
     * checked against null in fromJson.
     */
    private val progressAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "progress")
    private val etaAdapter: JsonAdapter<EtaDto> =
        moshi.adapter(EtaDto::class.java, emptySet(), "eta")
    private val isPartnerCourierAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPartnerCourier")

    override fun fromJson(reader: JsonReader): OrderProgressDto {
        reader.beginObject()
        var progress: Int? = null
        var isPartnerCourier: Boolean? = null
        var title: String? = null
        // This local holds the "subtitle" value and is passed as the constructor's second
        // argument.
        var description: String? = null
        var eta: EtaDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> description = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                2 -> progress = progressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("progress", "progress", reader)

                3 -> eta = etaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eta", "eta", reader)

                // Util.unexpectedNull receives the Kotlin property name isPartnerCourier first and
                // the JSON key is_partner_courier second.
                4 -> isPartnerCourier = isPartnerCourierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPartnerCourier", "is_partner_courier", reader)
            }
        }
        reader.endObject()
        // The checks run in constructor order, so when several keys are missing the earliest one
        // is reported. For example, if title and eta are both missing, title is reported.
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (description == null) throw Util.missingProperty("subtitle", "subtitle", reader)
        if (progress == null) throw Util.missingProperty("progress", "progress", reader)
        if (eta == null) throw Util.missingProperty("eta", "eta", reader)
        if (isPartnerCourier == null) throw Util.missingProperty(
            "isPartnerCourier",
            "is_partner_courier",
            reader,
        )

        return OrderProgressDto(title, description, progress, eta, isPartnerCourier)
    }

    override fun toJson(writer: JsonWriter, value_: OrderProgressDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.name("eta")
        etaAdapter.toJson(writer, value_.eta)
        writer.name("is_partner_courier")
        isPartnerCourierAdapter.toJson(writer, value_.isPartnerCourier)
        writer.endObject()
    }


    override fun toString(): String {
        // The capacity 38 equals the output length: 21 characters for "GeneratedJsonAdapter(", 16
        // for the class name and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("OrderProgressDto")
            append(')')
        }
    }
}

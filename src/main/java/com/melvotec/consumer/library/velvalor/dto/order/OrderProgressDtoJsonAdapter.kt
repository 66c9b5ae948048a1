/*
 * Converts OrderProgressDto to and from a JSON object with the keys title, subtitle, progress, eta
 * and is_partner_courier. It uses one adapter per value type, each obtained from the Moshi
 * instance passed in. fromJson reads the keys in any order into nullable locals and skips unknown
 * keys. It throws on an explicit JSON null or on any key left unset, so an OrderProgressDto is
 * built only when all five values were read. toJson writes the same five keys in a fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderProgressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProgressDto>() {
    public final val options: JsonReader.Options
    public final val etaAdapter: JsonAdapter<EtaDto>
    public final val isPartnerCourierAdapter: JsonAdapter<Boolean>
    public final val progressAdapter: JsonAdapter<Int>
    public final val titleAdapter: JsonAdapter<String>

    init {
        // selectName matches names against this list, and each name's position is the branch
        // number in fromJson (0 title through 4 is_partner_courier), so reordering the list means
        // renumbering the when cases.
        val options = JsonReader.Options.of("title", "subtitle", "progress", "eta", "is_partner_courier")
        this.options = options
        val annotations = emptySet<Annotation>()
        val adapter = moshi.adapter<String>(String::class.java, annotations, "title")
        // This single String adapter is reused for subtitle in both directions.
        this.titleAdapter = adapter
        val adapter2 = moshi.adapter<Int>(Int::class.java, annotations, "progress")
        this.progressAdapter = adapter2
        val adapter3 = moshi.adapter<EtaDto>(EtaDto::class.java, annotations, "eta")
        this.etaAdapter = adapter3
        val adapter4 = moshi.adapter<Boolean>(Boolean::class.java, annotations, "isPartnerCourier")
        this.isPartnerCourierAdapter = adapter4
    }

    /**
     * Each value goes into a nullable local first, so "never seen" can be told apart from a real
     * value once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): OrderProgressDto {
        reader.beginObject()
        var progress: Int? = null
        var isPartnerCourier: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var eta: EtaDto? = null

        while (reader.hasNext()) {
            // selectName returns the index into options for a known key, or -1 otherwise; a key
            // that appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = this.titleAdapter.fromJson(reader)
                    // A JSON null fails here, while the object is still being read, instead of
                    // being reported later as a missing key.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    subtitle = this.titleAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }

                2 -> {
                    progress = this.progressAdapter.fromJson(reader)
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader)
                    }
                }

                3 -> {
                    eta = this.etaAdapter.fromJson(reader)
                    if (eta == null) {
                        throw Util.unexpectedNull("eta", "eta", reader)
                    }
                }

                4 -> {
                    isPartnerCourier = isPartnerCourierAdapter.fromJson(reader)
                    if (isPartnerCourier == null) {
                        throw Util.unexpectedNull("isPartnerCourier", "is_partner_courier", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, in field order; for example
        // {"title":"a"} leaves subtitle null and fails on it before progress is checked.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (subtitle == null) {
            throw Util.missingProperty("subtitle", "subtitle", reader)
        }
        if (progress == null) {
            throw Util.missingProperty("progress", "progress", reader)
        }
        if (eta == null) {
            throw Util.missingProperty("eta", "eta", reader)
        }
        if (isPartnerCourier == null) {
            throw Util.missingProperty("isPartnerCourier", "is_partner_courier", reader)
        }
        return OrderProgressDto(title, subtitle, progress, eta, isPartnerCourier)
    }

    override fun toJson(writer: JsonWriter, value: OrderProgressDto?) {
        // A null DTO is rejected rather than written as JSON null, so callers that need nulls must
        // wrap the adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written under the same JSON name that fromJson reads, in the order of
        // options.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("eta")
        etaAdapter.toJson(writer, value.eta)
        writer.name("is_partner_courier")
        isPartnerCourierAdapter.toJson(writer, value.isPartnerCourier)
        writer.endObject()
    }

    override fun toString(): String {
        // This is a fixed label for debugging; the builder capacity of 38 is exactly its length.
        return buildString(38) { append("GeneratedJsonAdapter(OrderProgressDto)") }
    }
}

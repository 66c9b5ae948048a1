/*
 * Converts HelpCenterDataDto to and from a JSON object with five keys. The constructor fetches one
 * delegate adapter per value type from Moshi, including list adapters built with
 * Types.newParameterizedType. fromJson sends each member to one of these adapters according to the
 * key's index in options. Only sections is required: a null or absent sections fails, while the
 * other four fields stay null when their keys are missing. toJson writes all five keys in the same
 * order as options.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import com.melvotec.consumer.library.velvalor.dto.order.ReasonsDto

class HelpCenterDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterDataDto>() {

    /**
     * The positions here are the branch numbers in fromJson: title 0, subtitle 1, order 2,
     * sections 3, reasons 4. Reordering this list without changing the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "subtitle", "order", "sections", "reasons"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val orderDetailDtoAdapter: JsonAdapter<OrderDetailDto?> = moshi.adapter(
        OrderDetailDto::class.java, emptySet(), "order"
    )
    /**
     * Reads a JSON array one element at a time through the SectionDto adapter that Moshi resolves
     * for that type.
     */
    private val sectionsListAdapter: JsonAdapter<List<SectionDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SectionDto::class.java), emptySet(), "sections"
    )
    private val reasonsListAdapter: JsonAdapter<List<ReasonsDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReasonsDto::class.java), emptySet(), "reasons"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterDataDto)"

    override fun fromJson(reader: JsonReader): HelpCenterDataDto {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var order: OrderDetailDto? = null
        var sections: List<SectionDto>? = null
        var reasons: List<ReasonsDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                // A nested object is passed whole to the OrderDetailDto adapter. That adapter
                // reads it up to its own closing brace before the loop continues.
                2 -> order = orderDetailDtoAdapter.fromJson(reader)
                3 -> sections = sectionsListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
                4 -> reasons = reasonsListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (sections == null) throw Util.missingProperty("sections", "sections", reader)
        return HelpCenterDataDto(title, subtitle, order, sections, reasons)
    }

    override fun toJson(writer: JsonWriter, value_: HelpCenterDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("order")
        orderDetailDtoAdapter.toJson(writer, value_.order)
        writer.name("sections")
        sectionsListAdapter.toJson(writer, value_.sections)
        writer.name("reasons")
        reasonsListAdapter.toJson(writer, value_.reasons)
        writer.endObject()
    }
}

/*
 * Moshi adapter converting HelpCenterV3DataDto to and from a five-key JSON object. Scalars go
 * through one shared String adapter and the order object through Moshi's adapter for
 * OrderDetailDto. The sections and reasons arrays go through list adapters keyed by their element
 * types. fromJson fills nullable locals while scanning keys, then enforces only that sections
 * exists. toJson writes all five keys in declaration order.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import com.melvotec.consumer.library.velvalor.dto.order.ReasonsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HelpCenterV3DataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterV3DataDto>() {

    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "order",
        "sections",
        "reasons",
    )

    /**
     * Title and subtitle share this adapter; the label passed to Moshi says title, but both fields
     * use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val orderAdapter: JsonAdapter<OrderDetailDto> = moshi.adapter(
        OrderDetailDto::class.java,
        emptySet(),
        "order",
    )

    /**
     * Moshi resolves the SectionDto element adapter when this adapter is constructed, so a type it
     * cannot adapt fails at construction rather than on the first parse.
     */
    private val sectionsAdapter = moshi.adapter<List<SectionDto>>(
        Types.newParameterizedType(
            List::class.java,
            SectionDto::class.java,
        ),
        emptySet(),
        "sections",
    )

    private val reasonsAdapter = moshi.adapter<List<ReasonsDto>>(
        Types.newParameterizedType(
            List::class.java,
            ReasonsDto::class.java,
        ),
        emptySet(),
        "reasons",
    )

    override fun fromJson(reader: JsonReader): HelpCenterV3DataDto {
        var title: String? = null
        var subtitle: String? = null
        var order: OrderDetailDto? = null
        var sections: List<SectionDto>? = null
        var reasons: List<ReasonsDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                // Order and reasons are accepted as null with no check, so an object without them
                // still parses.
                2 -> order = orderAdapter.fromJson(reader)
                // Sections is the only guarded field: {"sections":null} throws unexpectedNull
                // here, and an object with no sections key throws missingProperty after endObject.
                3 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                4 -> reasons = reasonsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HelpCenterV3DataDto(
            title,
            subtitle,
            order,
            sections ?: throw Util.missingProperty("sections", "sections", reader),
            reasons,
        )
    }

    override fun toJson(writer: JsonWriter, value: HelpCenterV3DataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("order")
        // Nullable order and reasons are passed to their adapters as they are, so how a null is
        // emitted is left to those adapters and the writer.
        orderAdapter.toJson(writer, value.order)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HelpCenterV3DataDto)"
}

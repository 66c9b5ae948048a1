/*
 * Maps a JSON closure object to and from HubClosureDto. Only case is required. The other four
 * string fields may be null or absent and stay null in that case. fromJson fills one local
 * variable per key and validates case after endObject. toJson writes all five keys in the same
 * order as options.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import product.mapping.ClosureType

class HubClosureDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HubClosureDto>() {

    /**
     * The when branches in fromJson rely on these positions: 0 for case, then 1 to 4 for the four
     * string fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "case",
        "icon",
        "title",
        "message",
        "button_title",
    )

    /**
     * How an unrecognized case value is handled depends on the ClosureType adapter that Moshi
     * returns.
     */
    private val caseDtoAdapter: JsonAdapter<ClosureType> = moshi.adapter(
        ClosureType::class.java,
        emptySet(),
        "caseDto",
    )
    /**
     * This one adapter serves icon, title, message and button_title alike, even though it is
     * requested under the name icon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon",
    )

    override fun fromJson(reader: JsonReader): HubClosureDto {
        reader.beginObject()

        var caseDto: ClosureType? = null
        var icon: String? = null
        var title: String? = null
        var message: String? = null
        var buttonTitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null case fails here with unexpectedNull; a missing case fails
                    // later with missingProperty.
                    caseDto = caseDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("caseDto", "case", reader)
                }
                1 -> {
                    // The nullable string fields take whatever the adapter returns, so a JSON null
                    // and an absent key both leave the field null.
                    icon = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    buttonTitle = nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // Only caseDto is checked here; for example, {"case": X} alone yields a dto whose four
        // text fields are null.
        return HubClosureDto(
            caseDto = caseDto ?: throw Util.missingProperty("caseDto", "case", reader),
            icon = icon,
            title = title,
            message = message,
            buttonTitle = buttonTitle,
        )
    }

    override fun toJson(writer: JsonWriter, value: HubClosureDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // toJson writes every key, including the null string fields; whether those nulls appear
        // depends on the writer's serializeNulls setting.
        writer.name("case")
        caseDtoAdapter.toJson(writer, value.caseDto)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("button_title")
        nullableStringAdapter.toJson(writer, value.buttonTitle)

        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for HubClosureDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HubClosureDto").append(')')
    }
}

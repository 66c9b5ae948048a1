/*
 * Parses the top-level JSON object into PdpResponseDto and writes it back. fromJson gathers four
 * keys in any order into nullable locals, delegating each to an adapter from Moshi, and only after
 * endObject checks that product, header and sections were present. config alone may be null or
 * missing, and unknown keys are skipped. toJson emits the four keys in a fixed order through the
 * same child adapters.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles all 4 fields with required (non-null) enforcement on product, header, sections.
 */
internal class PdpResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PdpResponseDto>() {

    /**
     * Indices 0 to 3 follow this order and must stay aligned with the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("product", "config", "header", "sections")

    private val productDtoAdapter: JsonAdapter<ProductDto> =
        moshi.adapter(ProductDto::class.java, emptySet(), "product")

    private val configDtoAdapter: JsonAdapter<ConfigDto?> =
        moshi.adapter(ConfigDto::class.java, emptySet(), "config")

    private val headerDtoAdapter: JsonAdapter<HeaderDto> =
        moshi.adapter(HeaderDto::class.java, emptySet(), "header")

    /**
     * Each array element is handed to the PdpSectionDto adapter, so one failing section fails the
     * whole response.
     */
    private val sectionsAdapter: JsonAdapter<List<PdpSectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PdpSectionDto::class.java),
            emptySet(), "sections"
        )

    override fun fromJson(reader: JsonReader): PdpResponseDto {
        var product: ProductDto? = null
        var config: ConfigDto? = null
        var header: HeaderDto? = null
        var sections: List<PdpSectionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null checks happen twice: here for an explicit JSON null, and again at
                // construction for a key that never appeared.
                0 -> product = productDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                1 -> config = configDtoAdapter.fromJson(reader)
                2 -> header = headerDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                3 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"product":{...},"header":{...}} with no sections throws missingProperty for
        // sections after the whole object is read.
        return PdpResponseDto(
            product = product ?: throw Util.missingProperty("product", "product", reader),
            config = config,
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    /**
     * The caller must pass a non-null value; wrapping the adapter in nullSafe writes JSON null
     * instead of throwing.
     */
    override fun toJson(writer: JsonWriter, value: PdpResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productDtoAdapter.toJson(writer, value.product)
        writer.name("config")
        configDtoAdapter.toJson(writer, value.config)
        writer.name("header")
        headerDtoAdapter.toJson(writer, value.header)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PdpResponseDto)"
}

/*
 * Maps SubstituteDto to and from a JSON object whose key original_product holds the Kotlin
 * property originalProduct. Both nested values go through Moshi adapters for ProductDto, which are
 * looked up once in the constructor. fromJson collects fields into nullable locals in any key
 * order, skips unknown keys, and checks only after the closing brace that both keys arrived.
 * toJson always writes original_product before substitutes.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SubstituteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubstituteDto>() {

    /**
     * selectName returns 0 for original_product, 1 for substitutes and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("original_product", "substitutes")

    private val originalProductAdapter: JsonAdapter<ProductDto> = moshi.adapter(ProductDto::class.java, emptySet(), "originalProduct")

    private val substitutesAdapter: JsonAdapter<List<ProductDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductDto::class.java,
        ),
        emptySet(),
        "substitutes",
    )

    override fun fromJson(reader: JsonReader): SubstituteDto {
        var originalProduct: ProductDto? = null
        var substitutes: List<ProductDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, so a null here reports
                // originalProduct and original_product.
                0 -> originalProduct = originalProductAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "originalProduct",
                    "original_product",
                    reader,
                )
                1 -> substitutes = substitutesAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "substitutes",
                    "substitutes",
                    reader,
                )
                -1 -> {
                    // An unknown key is consumed together with its value, which leaves the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubstituteDto(
            originalProduct = originalProduct
                ?: throw missingProperty("originalProduct", "original_product", reader),
            substitutes = substitutes
                ?: throw missingProperty("substitutes", "substitutes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubstituteDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original_product")
        originalProductAdapter.toJson(writer, value.originalProduct)
        writer.name("substitutes")
        substitutesAdapter.toJson(writer, value.substitutes)
        writer.endObject()
    }

    /**
     * Capacity 35 is 21 for the prefix, 13 for SubstituteDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("SubstituteDto")
        append(')')
    }
}

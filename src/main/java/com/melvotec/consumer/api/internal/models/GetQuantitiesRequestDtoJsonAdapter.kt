/*
 * Maps JSON of the form {"product_skus": [...]} to and from GetQuantitiesRequestDto. It matches
 * the single known key through options, parses the array with a List<String> adapter, and skips
 * any other key. The list is required, so an absent key and an explicit null both throw, with
 * different errors.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetQuantitiesRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetQuantitiesRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("product_skus")

    /**
     * The name productSKUs passed here is the Kotlin property name, while product_skus is the JSON
     * key used when reading and writing.
     */
    private val productSkusAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "productSKUs",
    )

    override fun fromJson(reader: JsonReader): GetQuantitiesRequestDto {
        reader.beginObject()

        var productSKUs: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null here throws unexpectedNull, reporting productSKUs as the
                    // property and product_skus as the key.
                    productSKUs = productSkusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productSKUs", "product_skus", reader)
                }
            }
        }

        reader.endObject()

        // An absent product_skus throws missingProperty here; an empty array passes and gives an
        // empty list.
        return GetQuantitiesRequestDto(
            productSKUs = productSKUs ?: throw Util.missingProperty("productSKUs", "product_skus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetQuantitiesRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // toJson always writes product_skus, because the property is non-null.
        writer.name("product_skus")
        productSkusAdapter.toJson(writer, value.productSKUs)

        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for the prefix, 23 for GetQuantitiesRequestDto and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetQuantitiesRequestDto").append(')')
    }
}

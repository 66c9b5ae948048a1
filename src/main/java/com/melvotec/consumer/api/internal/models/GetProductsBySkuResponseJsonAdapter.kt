/*
 * Maps JSON of the form {"products": [...]} to and from GetProductsBySkuResponse. Each list
 * element is parsed by the ProductDto adapter that Moshi returns for the parameterized
 * List<ProductDto> type. Unknown keys are skipped. The products key is required and may not be
 * null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductsBySkuResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetProductsBySkuResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Any failure while parsing a single ProductDto element propagates out of this adapter and
     * aborts the whole response.
     */
    private val productsAdapter: JsonAdapter<List<ProductDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductDto::class.java),
        emptySet(),
        "products",
    )

    override fun fromJson(reader: JsonReader): GetProductsBySkuResponse {
        reader.beginObject()

        var products: List<ProductDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If products appears twice, the later list replaces the earlier one rather
                    // than being merged.
                    products = productsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }
            }
        }

        reader.endObject()

        // An absent products key throws missingProperty here after endObject, rather than yielding
        // an empty list.
        return GetProductsBySkuResponse(
            products = products ?: throw Util.missingProperty("products", "products", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProductsBySkuResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("products")
        productsAdapter.toJson(writer, value.products)

        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for the prefix, 24 for GetProductsBySkuResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetProductsBySkuResponse").append(')')
    }
}

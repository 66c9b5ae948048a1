/*
 * Reads and writes HomeProductListDto as a JSON object with one required key, products, which
 * holds a DtoList of ProductDto. fromJson ignores any other key and fails if products is missing
 * or null; toJson writes only products.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HomeProductListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeProductListDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    private val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
            emptySet(), "products")

    public override fun fromJson(reader: JsonReader): HomeProductListDto {
        var products: DtoList<ProductDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // products is the only name in options, so it is index 0; every other key returns -1
            // and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    if(products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without products, such as {}, fails here after endObject; a products key with
        // a null value has already failed inside the loop.
        if(products == null) {
            throw Util.missingProperty("products", "products", reader)
        }

        return HomeProductListDto(products)
    }

    public override fun toJson(writer: JsonWriter, value: HomeProductListDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: a 21-character prefix, an 18-character class name and
     * 1 parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HomeProductListDto").append(')')
    }
}

/*
 * Converts ProductTrackingOriginDto.LastBoughtDetail to and from JSON with Moshi, using an int
 * adapter and a ProductContext adapter from the Moshi instance. Both fields are required, so there
 * is no default mask or reflective constructor and the data class constructor is called directly.
 * Reading ignores unknown keys, rejects an explicit null at once and reports a missing key after
 * endObject; writing emits the two fields in fixed order.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import product.ProductContext

internal class ProductTrackingOriginDto_LastBoughtDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTrackingOriginDto.LastBoughtDetail>() {
    /**
     * Positions 0 and 1 here are the selectName results the when branches expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productIndex", "productContext")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productIndex")

    private val productContextAdapter: JsonAdapter<ProductContext> = moshi.adapter(
        ProductContext::class.java, emptySet(), "productContext",
    )

    override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.LastBoughtDetail {
        var productIndex: Int? = null
        var productContext: ProductContext? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value without error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productIndex = intAdapter.fromJson(reader)
                    if (productIndex == null) {
                        // An explicit JSON null fails here with unexpectedNull; an absent key
                        // reaches missingProperty below instead.
                        throw Util.unexpectedNull(
                            "productIndex",
                            "productIndex",
                            reader,
                        )
                    }
                }

                1 -> {
                    productContext = productContextAdapter.fromJson(reader)
                    if (productContext == null) {
                        throw Util.unexpectedNull(
                            "productContext",
                            "productContext",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // When both keys are absent, only productIndex is reported, since its check is evaluated
        // first.
        return ProductTrackingOriginDto.LastBoughtDetail(
            productIndex = productIndex
                ?: throw Util.missingProperty("productIndex", "productIndex", reader),
            productContext = productContext
                ?: throw Util.missingProperty("productContext", "productContext", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductTrackingOriginDto.LastBoughtDetail?) {
        // Null input is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productIndex")
        intAdapter.toJson(writer, value_.productIndex)
        writer.name("productContext")
        productContextAdapter.toJson(writer, value_.productContext)
        writer.endObject()
    }

    /**
     * 63 is the exact result length: 21 for the prefix, 41 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("ProductTrackingOriginDto.LastBoughtDetail")
        append(')')
    }
}

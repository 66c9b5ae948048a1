/*
 * Converts CartLinesDto to and from a JSON object with the keys productSku and quantity, both
 * required. A String delegate and a long delegate come from Moshi in the constructor. fromJson
 * matches each key by its index in options, rejects null values, skips unknown keys and, after
 * endObject, rejects absent ones. toJson writes productSku then quantity through the same
 * delegates.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartLinesDtoJsonAdapter : JsonAdapter<CartLinesDto> {
    val productSku: JsonAdapter<String>
    val quantity: JsonAdapter<Long>
    
    constructor(moshi: Moshi) {
        val productSkuAnnotations = emptySet<Annotation>()
        this.productSku = moshi.adapter(String::class.java, productSkuAnnotations, "productSku")
        val quantityAnnotations = emptySet<Annotation>()
        // javaPrimitiveType is the JVM primitive long, which Long always has, so the !! cannot
        // fail; the quantity is read as a whole number, for example "quantity": 3 gives 3L.
        this.quantity = moshi.adapter(Long::class.javaPrimitiveType!!, quantityAnnotations, "quantity")
    }
    
    override fun fromJson(reader: JsonReader): CartLinesDto {
        reader.beginObject()
        var productSku: String? = null
        var quantity: Long? = null
        while(reader.hasNext()) {
            // Index 0 is productSku and 1 is quantity, following the order of names in options.
            when (reader.selectName(this.options)) {
        0 -> {
                    productSku = this.productSku.fromJson(reader)
                    if (productSku == null) {
                        throw Util.unexpectedNull("productSku", "productSku", reader)
                    }
                }
        1 -> {
                    quantity = this.quantity.fromJson(reader)
                    // Present-but-null is reported here, while a wholly absent key is reported
                    // after the loop.
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
        -1 -> {
                    reader.skipName()
                    // Skipping both the name and its value lets unrecognized keys pass without
                    // affecting the result.
                    reader.skipValue()
                }
    }
        }
        reader.endObject()
        // Reached after the closing brace, so input such as {"productSku":"A1"} fails here on the
        // missing quantity.
        if (productSku == null) {
            throw Util.missingProperty("productSku", "productSku", reader)
        }
        if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        }
        return CartLinesDto(productSku, quantity)
    }
    
    override fun toJson(writer: JsonWriter, value: CartLinesDto?) {
        // Writing a null line is refused; nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("productSku")
            this.productSku.toJson(writer, value.productSku)
            writer.name("quantity")
            this.quantity.toJson(writer, value.quantity)
            writer.endObject()
            return
        }
    }
    
    override fun toString(): String {
        val sb = StringBuilder(34).append("GeneratedJsonAdapter(")
        sb.append("CartLinesDto")
        sb.append(')')
        return sb.toString()
    }
    
    /**
     * The order here fixes the indices used in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("productSku", "quantity")
}

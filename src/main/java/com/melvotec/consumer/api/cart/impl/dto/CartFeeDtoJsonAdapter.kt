/*
 * Converts CartFeeDto to and from a JSON object with the keys type, name and price. The
 * constructor asks Moshi once for the delegate adapters, and both directions reuse them. fromJson
 * walks the object key by key and fills local variables. A required value that is JSON null or
 * absent aborts the read with an exception. toJson writes the three keys in a fixed order through
 * the same delegates.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartFeeDtoJsonAdapter : JsonAdapter<CartFeeDto> {
    // Shared by the "type" and "name" properties.
    val type: JsonAdapter<String>
    /**
     * Delegate for the nested price object, so the price JSON is parsed and written by whatever
     * adapter Moshi holds for CartPriceDto.
     */
    val price: JsonAdapter<CartPriceDto>
    
    constructor(moshi: Moshi) {
        val typeAnnotations = emptySet<Annotation>()
        this.type = moshi.adapter(String::class.java, typeAnnotations, "type")
        val priceAnnotations = emptySet<Annotation>()
        this.price = moshi.adapter(CartPriceDto::class.java, priceAnnotations, "price")
    }
    
    override fun fromJson(reader: JsonReader): CartFeeDto {
        reader.beginObject()
        var type: String? = null
        var name: String? = null
        var price: CartPriceDto? = null
        while(reader.hasNext()) {
            // selectName gives the position of the key in options (type 0, name 1, price 2) or -1
            // for any other key, so these case numbers depend on that order.
            when (reader.selectName(this.options)) {
        0 -> {
                    type = this.type.fromJson(reader)
                    // A present but null value fails at once; the two strings are the Kotlin
                    // property name and the JSON key, used in the error text.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
        1 -> {
                    name = this.type.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
        2 -> {
                    price = this.price.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
        -1 -> {
                    // An unknown key and its whole value are consumed so the loop stays aligned on
                    // the next key; extra fields such as a future "id" are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
    }
        }
        reader.endObject()
        // These checks run only after the whole object is read. A key that never appeared fails
        // here, and if a key appears twice the later value is the one kept.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        return CartFeeDto(type, name, price)
    }
    
    override fun toJson(writer: JsonWriter, value: CartFeeDto?) {
        // A null fee cannot be written directly; the message points callers to nullSafe() when
        // null output is wanted.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.type.toJson(writer, value.type)
            writer.name("name")
            this.type.toJson(writer, value.name)
            writer.name("price")
            this.price.toJson(writer, value.price)
            writer.endObject()
            return
        }
    }
    
    override fun toString(): String {
        val sb = StringBuilder(32).append("GeneratedJsonAdapter(")
        sb.append("CartFeeDto")
        sb.append(')')
        return sb.toString()
    }
    
    /**
     * Prepared once per adapter for fast key matching; reordering these names shifts the indices
     * fromJson switches on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "name", "price")
}

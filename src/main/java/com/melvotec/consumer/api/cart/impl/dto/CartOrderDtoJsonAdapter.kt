/*
 * Converts CartOrderDto to and from a JSON object with six optional keys. One String delegate
 * serves the four text fields, and one boxed Boolean delegate serves the two flags. fromJson
 * stores whatever each delegate returns and never checks for null or for missing keys, so absent
 * keys leave their field null. toJson always writes all six names in a fixed order through the
 * same two delegates.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartOrderDtoJsonAdapter : JsonAdapter<CartOrderDto> {
    val stringAdapter: JsonAdapter<String>
    val nullableBooleanAdapter: JsonAdapter<Boolean?>
    
    constructor(moshi: Moshi) {
        val stringAnnotations = emptySet<Annotation>()
        // Fetched once and reused for id, number, state and userCategory.
        this.stringAdapter = moshi.adapter(String::class.java, stringAnnotations, "id")
        val booleanAnnotations = emptySet<Annotation>()
        // javaObjectType asks for the boxed java.lang.Boolean, which can hold null, unlike the
        // primitive boolean.
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, booleanAnnotations, "firstOrder")
    }
    
    override fun fromJson(reader: JsonReader): CartOrderDto {
        reader.beginObject()
        var id: String? = null
        var number: String? = null
        var state: String? = null
        var firstOrder: Boolean? = null
        var isHighValueFirstOrder: Boolean? = null
        var userCategory: String? = null
        while(reader.hasNext()) {
            // Index order follows options: id, number, state, firstOrder, isHighValueFirstOrder,
            // userCategory; -1 is any other key.
            when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader)
        1 -> number = this.stringAdapter.fromJson(reader)
        2 -> state = this.stringAdapter.fromJson(reader)
        3 -> firstOrder = this.nullableBooleanAdapter.fromJson(reader)
        4 -> isHighValueFirstOrder = this.nullableBooleanAdapter.fromJson(reader)
        5 -> userCategory = this.stringAdapter.fromJson(reader)
        -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped together with their values.
                    reader.skipValue()
                }
    }
        }
        reader.endObject()
        // There are no required-field checks, so {} produces an order whose six fields are all
        // null.
        return CartOrderDto(id, number, state, firstOrder, isHighValueFirstOrder, userCategory)
    }
    
    override fun toJson(writer: JsonWriter, value: CartOrderDto?) {
        // Only the order object itself must be non-null; its null fields are still passed to the
        // delegates under their names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value.id)
            writer.name("number")
            this.stringAdapter.toJson(writer, value.number)
            writer.name("state")
            this.stringAdapter.toJson(writer, value.state)
            writer.name("firstOrder")
            this.nullableBooleanAdapter.toJson(writer, value.firstOrder)
            writer.name("isHighValueFirstOrder")
            this.nullableBooleanAdapter.toJson(writer, value.isHighValueFirstOrder)
            writer.name("userCategory")
            this.stringAdapter.toJson(writer, value.userCategory)
            writer.endObject()
            return
        }
    }
    
    override fun toString(): String {
        val sb = StringBuilder(34).append("GeneratedJsonAdapter(")
        sb.append("CartOrderDto")
        sb.append(')')
        return sb.toString()
    }
    
    /**
     * Reordering these names changes which index maps to which field in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "number", "state", "firstOrder", "isHighValueFirstOrder", "userCategory")
}

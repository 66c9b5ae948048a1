/*
 * Converts between DataDto and a JSON object with a single required "customer" key. The nested
 * value is handed to whatever adapter Moshi resolves for CustomerDto. fromJson walks the object
 * key by key and records whether "customer" was seen, building the DTO only after the object is
 * closed; toJson writes the same one-key object. The options table and customerAdapter are built
 * when the adapter is constructed and are only read afterwards.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for DataDto
 * Auto-generated from @JsonClass
 */
class DataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<com.melvotec.consumer.library.customer.DataDto>() {

    override fun fromJson(reader: JsonReader): com.melvotec.consumer.library.customer.DataDto {
        val customerJsonName = "customer"

        var customer_fieldSet = false
        var customer_property: com.melvotec.consumer.library.customer.CustomerDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "customer" and -1 for any other key, so the two branches
            // cover every case; a repeated "customer" key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    customer_property = customerAdapter.fromJson(reader)
                    if (customer_property == null) {
                        throw Util.unexpectedNull("customer", customerJsonName, reader)
                    }
                    customer_fieldSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!(customer_fieldSet)) {
            throw Util.missingProperty("customer", customerJsonName, reader)
        }

        // A key that was present but null has already thrown above, so reaching this line means
        // customer_property is non-null and the !! cannot fail.
        return com.melvotec.consumer.library.customer.DataDto(customer = customer_property!!)
    }

    override fun toJson(writer: JsonWriter, value_: com.melvotec.consumer.library.customer.DataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("DataDto").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val customerAdapter: JsonAdapter<CustomerDto> = moshi.adapter(com.melvotec.consumer.library.customer.CustomerDto::class.java, emptySet(), "customer")
}

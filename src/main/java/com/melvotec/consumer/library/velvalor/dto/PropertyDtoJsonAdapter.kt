/*
 * Converts PropertyDto to and from a JSON object with the keys name and value. fromJson reads the
 * members in any order and skips keys it does not know. If a key repeats, the last value read
 * replaces the earlier one. The dto is built only after the closing brace, once both members are
 * known to be non-null. toJson writes name and then value through the same two delegate adapters
 * that the constructor fetched from Moshi.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This adapter has no fixed type. On read, a JSON number such as 3 comes back as the Double
     * 3.0 and an object comes back as a Map. On write, the runtime class of the value chooses the
     * adapter.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(PropertyDto)"

    override fun fromJson(reader: JsonReader): PropertyDto {
        reader.beginObject()
        var name: String? = null
        var value: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> value = anyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // A key that holds null already failed above through unexpectedNull. These checks catch a
        // key that never appeared, so {"value":1} fails on name.
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (value == null) throw Util.missingProperty("value__", "value", reader)
        return PropertyDto(name, value)
    }

    override fun toJson(writer: JsonWriter, value_: PropertyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        anyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

/*
 * Maps a JSON object to MessageBoxDto and back, and requires all five keys. One shared string
 * adapter handles the four text fields, and a second adapter handles the ctas list. fromJson fills
 * nullable locals while it walks the keys and checks them only after endObject, so any key that is
 * missing or set to null fails the whole read. toJson writes the five keys in the same fixed
 * order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageBoxDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageBoxDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "title", "message", "ctas")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Built as a parameterized List<String> type so that Moshi picks an adapter that reads each
     * element as a string.
     */
    private val ctasAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "ctas")

    override fun fromJson(reader: JsonReader): MessageBoxDto {
        reader.beginObject()
        var id: String? = null
        var icon: String? = null
        var title: String? = null
        var message: String? = null
        var ctas: List<String>? = null
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options, so adding a key means appending
            // it there and adding the matching branch.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // An empty ctas array is accepted; only a JSON null or an absent key is rejected.
                4 -> ctas = ctasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctas", "ctas", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so when several keys are absent the error
        // names the first one, id before icon.
        val result = MessageBoxDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            ctas = ctas ?: throw Util.missingProperty("ctas", "ctas", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: MessageBoxDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("ctas")
        ctasAdapter.toJson(writer, value.ctas)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the output length: 21 for the prefix, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MessageBoxDto").append(')')
    }
}

/*
 * Converts MessageBoxDto to and from JSON, where all five members are required and none may be
 * null. The four strings share one String adapter, and ctas uses a List<String> adapter built with
 * Types.newParameterizedType. fromJson rejects a null as soon as it is read. After the object
 * closes, it reports the first missing member in the order id, icon, title, message, ctas. toJson
 * writes the members in that same order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import unnamed.ScaleUpdater

class MessageBoxDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageBoxDto>() {
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "icon", "title", "message", "ctas"))
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * newParameterizedType builds the List<String> type so that Moshi resolves an adapter for a
     * list of strings rather than a raw list.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ctas")

    override fun fromJson(reader: JsonReader): MessageBoxDto {
        reader.beginObject()
        var list: List<String>? = null
        var string1: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    string4 = stringAdapter.fromJson(reader)
                    if (string4 == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    string3 = stringAdapter.fromJson(reader)
                    if (string3 == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                2 -> {
                    string2 = stringAdapter.fromJson(reader)
                    if (string2 == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    string1 = stringAdapter.fromJson(reader)
                    if (string1 == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                4 -> {
                    // An empty array gives an empty list and is accepted; only null or absence
                    // fails.
                    list = listOfStringAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull("ctas", "ctas", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The locals are numbered in reverse: string4 is id, string3 icon, string2 title and
        // string1 message, matching the constructor order below. For example, an object with
        // everything but ctas passes four checks and then fails on ctas.
        if (string4 == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (string3 == null) {
            throw Util.missingProperty("icon", "icon", reader)
        } else if (string2 == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (string1 == null) {
            throw Util.missingProperty("message", "message", reader)
        } else if (list != null) {
            return MessageBoxDto(string4, string3, string2, string1, list)
        } else {
            throw Util.missingProperty("ctas", "ctas", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageBoxDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("ctas")
        listOfStringAdapter.toJson(writer, value_.ctas)
        writer.endObject()
    }

    /**
     * The numeric argument equals the literal's length: 21 + 13 + 1 = 35.
     */
    override fun toString(): String {
        return ScaleUpdater.buildString(35, "GeneratedJsonAdapter(MessageBoxDto)")
    }
}

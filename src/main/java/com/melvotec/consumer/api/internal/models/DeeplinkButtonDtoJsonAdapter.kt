/*
 * Converts DeeplinkButtonDto to and from a JSON object with required string keys title and
 * deeplink. fromJson collects each known key into a local slot and skips unknown keys. It rejects
 * explicit nulls immediately and absent keys only once the object has closed. toJson writes title
 * and then deeplink through the same String adapter.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ⚡ JsonAdapter généré — zero reflection
 */
public class DeeplinkButtonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeeplinkButtonDto>() {

    /**
     * title is index 0 and deeplink is index 1. Reordering this list without changing the when
     * branches would swap the two fields.
     */
    val options = JsonReader.Options.of("title", "deeplink")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): DeeplinkButtonDto {
        var title: String? = null
        var deeplink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // An empty string passes both checks, because only absence fails here. For example,
        // {"title":"Open"} throws for deeplink.
        return DeeplinkButtonDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeeplinkButtonDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkButtonDto)"
}

/*
 * Converts ButtonDto to and from a JSON object with the keys text and deeplink. fromJson fills
 * locals from matching keys, skips unknown ones and checks the required deeplink only after
 * endObject. toJson writes text and then deeplink.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ButtonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonDto>() {
    public val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")

    /**
     * Both adapters come from the same Moshi String lookup; the split between nullable and
     * non-null is kept by the checks in fromJson, not by the adapter.
     */
    public val textAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "text")

    public val deeplinkAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "deeplink")

    public override fun fromJson(reader: JsonReader): ButtonDto {
        var text: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // text treats an explicit null and an absent key alike, and both leave it null.
                0 -> text = textAdapter.fromJson(reader)
                1 -> deeplink = deeplinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deeplink", "deeplink", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"text":"Go"} deeplink is still null at this point, so missingProperty throws rather
        // than building a ButtonDto.
        return ButtonDto(
            text = text,
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ButtonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ButtonDto)"
}

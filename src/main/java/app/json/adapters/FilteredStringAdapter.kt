package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter2
import text.PlainText

// Reads the plain string, but writes a fixed placeholder instead of the value
class FilteredStringAdapter : JsonAdapter<PlainText>() {

    override fun read(reader: JsonReader): PlainText? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Returning the null value but we must consume it
            reader.nextNull<Any>()
            return null
        }
        val plainString = reader.nextString()
        return PlainText(plainString)
    }

    override fun write(writer: JsonWriter2, value: PlainText?) {
        // Null still becomes JSON null, so a missing value stays distinct from a filtered one.
        if (value == null) {
            writer.nullValue()
            return
        }
        // Every non-null value becomes this placeholder, so reading the output back yields
        // "FILTERED", not the original.
        writer.value("FILTERED")
    }
}

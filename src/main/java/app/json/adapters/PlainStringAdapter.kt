/*
 * Moshi adapter that turns a JSON string into PlainText and back without changes, mapping JSON
 * null to Kotlin null in both directions.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter2
import text.PlainText

class PlainStringAdapter : JsonAdapter<PlainText>() {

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
        if (value == null) {
            writer.nullValue()
            return
        }
        // The stored value is written out as it is, with no masking.
        writer.value(value._value)
    }
}

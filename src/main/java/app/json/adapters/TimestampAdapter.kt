/*
 * Moshi adapter for Timestamp: reading parses the JSON string through Timestamp.parse and writing
 * emits toString, with JSON null mapped to Kotlin null both ways.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter2
import time.Timestamp

class TimestampAdapter : JsonAdapter<Timestamp>() {

    override fun read(reader: JsonReader): Timestamp? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Returning the null value but we must consume it
            reader.nextNull<Any>()
            return null
        }
        val timeRFC3339 = reader.nextString()
        return Timestamp.parse(timeRFC3339)
    }

    override fun write(writer: JsonWriter2, value: Timestamp?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // For a value to round-trip, toString must produce text that Timestamp.parse accepts.
        writer.value(value.toString())
    }
}

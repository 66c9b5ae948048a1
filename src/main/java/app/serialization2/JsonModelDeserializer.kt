/*
 * Turns stored bytes back into a JsonModel. Empty input yields null. Other bytes are decoded to a
 * string and parsed, and a parse failure is logged at error level and yields null.
 */
package app.serialization2

import com.google.gson.JsonParseException
import persistence.Deserializer
import telemetry2.InternalLogger

class JsonModelDeserializer(val internalLogger: InternalLogger) : Deserializer<ByteArray, JsonModel> {

    override fun deserialize(model: ByteArray): JsonModel? {
        return when (model.size) {
            0 -> null
            else -> {
                try {
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    JsonModel.fromJson(String(model), internalLogger)
                } catch (ex: JsonParseException) {
                    internalLogger.log(InternalLogger.LogLevel.ERROR, InternalLogger.Category.USER, DeserializationErrorMessage, ex)
                    return null
                }
            }
        }
    }

}

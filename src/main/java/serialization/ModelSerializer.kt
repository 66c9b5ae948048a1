/*
 * Turns a model into UTF-8 bytes through the given Serializer. Any thrown error becomes an ERROR
 * log under the USER and TELEMETRY categories, and the method then returns null.
 */
package serialization

import java.util.Locale
import telemetry2.InternalLogger

object ModelSerializer {
    @JvmStatic
    fun <T : Any> serializeToBytes(serializer: Serializer<T>, model: T, internalLogger: InternalLogger): ByteArray? {
        return try {
            // A null string from the serializer also yields null, so the return value alone cannot
            // tell it apart from a failure.
            serializer.serialize(model)?.toByteArray(Charsets.UTF_8)
        } catch (e: Throwable) {
            val format = "Error serializing %s model"
            val argument = model::class.java.simpleName
            // The message is built inside a lambda with Locale.US, so formatting happens only if
            // the logger evaluates it.
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.Category.USER, InternalLogger.Category.TELEMETRY),
                { String.format(Locale.US, format, argument) }, e
            )
            null
        }
    }
}

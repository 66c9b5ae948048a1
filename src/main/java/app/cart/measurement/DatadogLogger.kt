/*
 * Sends log events to a Datadog Logger and mirrors each one to Timber. The Logger is built lazily
 * on first use. info also echoes the message and every attribute at debug level, flattening nested
 * maps. error, warn and networkError echo one line each, and networkError builds its own message
 * and attributes from a NetworkError before sending at error level.
 */
package app.cart.measurement

import android.util.Log
import com.datadog.android.log.Logger
import timber.log.Timber

class DatadogLogger : RemoteLogger {
    /**
     * Built on the first log call rather than at construction, so no Logger exists until a method
     * of this class runs.
     */
    private val handler by lazy { Logger.Builder().build() }

    /**
     * Nested maps are walked recursively with the same prefix, so {a=1, b={c=2}} prints lines for
     * a and c but none for b. Null values print as "null".
     */
    private fun printAttributes(attributes: Map<String, Any?>) {
        attributes.forEach { (key, value) ->
            when (value) {
                is Map<*, *> -> @Suppress("UNCHECKED_CAST") printAttributes(
                    value as Map<String, Any?>
                )

                else -> Timber.d("%s%s: %s", "\u2551    ", key, value?.toString() ?: "null")
            }
        }
    }

    override fun info(message: String, attributes: Map<String, Any?>) {
        handler.log(Log.INFO, message, null, attributes)
        Timber.d("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 DatadogLogger \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Timber.d("\u2551 Message: %s", message)
        Timber.d("\u2551------------------------------------")
        Timber.d("\u2551 Attributes:")
        printAttributes(attributes)
        Timber.d("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
    }

    override fun error(message: String, e: Exception?, attributes: Map<String, Any?>) {
        handler.log(Log.ERROR, message, e, attributes)
        Timber.e(e, "Error logged to Datadog: $message")
    }

    override fun warn(message: String, attributes: Map<String, Any?>) {
        handler.log(Log.WARN, message, null, attributes)
        Timber.w("Warning logged to Datadog: $message")
    }

    override fun networkError(error: NetworkError) {
        val message = error.domain.url

        // requestHeaders is sent every time, but requestBody is added only when non-null, so a
        // request without a body has no such key.
        val attributes = mutableMapOf<String, Any?>(
            "requestHeaders" to error.requestHeaders
        )

        error.requestBody?.let { body ->
            attributes["requestBody"] = body
        }

        handler.log(Log.ERROR, message, error.error, attributes)
        Timber.e(
            error.error,
            "Network error logged to Datadog: $message"
        )
    }
}

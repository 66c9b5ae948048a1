/*
 * Opens a connection to url, wrapped for Firebase performance monitoring, asks for a
 * text/event-stream response, enables input and connects before returning it.
 */
package app.core

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.net.URLConnection

class OpenEventStreamConnection(val url: String) {
    suspend operator fun invoke(): URLConnection = URL(url).openConnection()
        .let { FirebasePerfUrlConnection.instrument(it) as URLConnection }
        .apply {
        setRequestProperty("Accept", "text/event-stream")
        doInput = true
        connect()
    }
}

/*
 * Reports network calls as Datadog RUM resources. sendRequest starts a resource under a key, and
 * sendStatus stops the resource with that same key, so both calls need matching keys.
 */
package app.cart.measurement

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod

class NativeNetworkReporter : NetworkReporter {
    override fun sendStatus(key: String, statusCode: HttpStatus, message: String?) {
        // Stops the resource with kind NATIVE, no size, and the message under "message", which may
        // be null.
        GlobalRumMonitor.get().stopResource(
            key, statusCode.code, null, RumResourceKind.NATIVE, mapOf("message" to message)
        )
    }

    override fun sendRequest(key: String, url: String, method: HttpMethod) {
        when (method) {
            HttpMethod.Get -> {
                GlobalRumMonitor.get().startResource(
                    key,
                    RumResourceMethod.GET,
                    url
                )
            }
        }
    }
}

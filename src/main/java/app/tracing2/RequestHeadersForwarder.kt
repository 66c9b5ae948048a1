/*
 * Hands the entries of the request's c.l() map to the classifier one key at a time, after joining
 * each key's values.
 */
package app.tracing2

import okhttp3.Request

internal object RequestHeadersForwarder : (Request, (String, String) -> Unit) -> Unit {
    override fun invoke(carrier: Request, classifier: (String, String) -> Unit) {
        // Multi-valued headers are joined into a single ";"-separated value
        val headers = carrier.c.l()
            .map { (key, values) -> Pair(key, values.joinToString(";")) }
            .toMap()
        for ((key, value) in headers) {
            classifier(key, value)
        }
    }
}

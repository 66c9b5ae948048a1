/*
 * Pairs the request id and visitor id reported for one fingerprint request.
 */
package fingerprint

data class FingerprintResult(val requestId: String, val visitorId: String)

/*
 * Storage contract for a single consent record that may be absent, which can be read back or
 * replaced.
 */
package app.consent3

interface ConsentDataSource {
    fun getConsent(): ConsentState2?
    fun setConsent(consent: ConsentState2)
}

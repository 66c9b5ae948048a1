/*
 * Consent access contract that adds a presence check and an observable StateFlow of the latest
 * value.
 */
package app.consent3

import kotlinx.coroutines.flow.StateFlow

interface ConsentRepository {
    fun getConsent(): ConsentState2?
    fun setConsent(consent: ConsentState2)
    val isConsentSet: Boolean
    val consentFlow: StateFlow<ConsentState2?>
}

/*
 * Turns the consent rows the user edited back into a consent state. It stores that state in the
 * repository and then passes the same state to the tracker's analytics consent update. The
 * essential row is not read.
 */
package consent

import app.consent3.ConsentRepository
import app.consent3.ConsentState2 as ConsentState
import app.consent3.FirebaseConsentUpdater
import app.consent2.ConsentCategory

internal class ConsentSubmitter(
    private val consentRepository: ConsentRepository,
    private val consentTracker: FirebaseConsentUpdater
) {

    fun applyCategories(consentCategories: List<ConsentCategory>) {
        // A row missing from the list counts as unchecked. For example, a list holding only the
        // essential row stores all three flags as false.
        val advertisingChecked = consentCategories.firstOrNull { it.id == "advertising" }?.checked ?: false
        val functionalChecked = consentCategories.firstOrNull { it.id == "functional" }?.checked ?: false
        val marketingAndAnalyticsChecked = consentCategories.firstOrNull { it.id == "marketingAndAnalytics" }?.checked ?: false

        val newConsent = ConsentState(
            advertising = advertisingChecked,
            functional = functionalChecked,
            marketingAndAnalytics = marketingAndAnalyticsChecked,
        )

        // Saving happens first, so if setConsent throws, the tracker is never updated.
        consentRepository.setConsent(newConsent)
        consentTracker.updateAnalyticsConsent(newConsent)
    }
}

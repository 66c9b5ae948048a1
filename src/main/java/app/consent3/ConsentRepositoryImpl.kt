/*
 * Delegates reads and writes to the data source and copies each write into a StateFlow for
 * observers.
 */
package app.consent3

import kotlinx.coroutines.flow.MutableStateFlow

internal class ConsentRepositoryImpl(private val dataSource: ConsentDataSource) : ConsentRepository {
    override fun getConsent() = dataSource.getConsent()

    override fun setConsent(consent: ConsentState2) {
        dataSource.setConsent(consent)
        consentFlow.value = consent
    }

    override val isConsentSet get() = dataSource.getConsent() != null

    /**
     * Starts at null and changes only through setConsent on this instance, so a consent that is
     * already stored is never loaded into it.
     */
    override val consentFlow = MutableStateFlow<ConsentState2?>(null)
}

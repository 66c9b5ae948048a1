/*
 * Watches the user's consent and encodes each non-null value to JSON. Only when encoding gives a
 * result does it track that JSON as a consent attribute and then tell the consent manager that
 * consent changed.
 */
package analytics2

import app.analytics.Tracker
import app.analytics.TrackingAttribute
import kotlinx.coroutines.flow.collectLatest

class ConsentCollector(
    private val owner: ConsentSyncDependencies,
    private val sink: Tracker,
) {
    suspend fun collect() {
        owner.consentRepository.getConsentFlow().collectLatest { consent ->
            consent?.let { domainConsent ->
                val consentJson = owner.getConsentSegment.encodeConsent(domainConsent)
                if (consentJson != null) {
                    sink.trackBatch(listOf(TrackingAttribute.UserConsent(consentJson)))
                    owner.segmentConsentManagerWrapper.notifyConsentChanged()
                }
            }
        }
    }
}

/*
 * Owns one Segment ConsentManager built from a new store and the given category provider, and
 * forwards start and consent-change calls to it; getConsentManager returns that same instance each
 * time.
 */
package analytics2

import com.segment.analytics.kotlin.consent.ConsentManager
import consentcategory.AppConsentCategoryProvider
import sovran.kotlin.Store

class ConsentManagerWrapperImpl(
    storage: AppConsentCategoryProvider
) : ConsentManagerWrapper {
    private val consentManager = ConsentManager(Store(), storage)

    override fun start() {
        consentManager.start()
    }

    override fun notifyConsentChanged() {
        consentManager.notifyConsentChanged()
    }

    override fun getConsentManager(): ConsentManager {
        return consentManager
    }
}

package consent

import app.consent3.ConsentRepository
import consentdata.ConsentState
import app.consent2.ConsentCategory
import app.format.StringResources
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class ConsentCategoryBuilder(
    private val resourceProvider: StringResources,
    private val consentRepository: ConsentRepository,
) {
    fun buildCategories(): ImmutableList<ConsentCategory> {
        // With no stored consent, every optional category starts checked.
        val consent = consentRepository.getConsent() ?: ConsentState(
            advertising = true,
            functional = true,
            marketingAndAnalytics = true,
        )
        return with(resourceProvider) {
            // These ids must match the lookups in ConsentSubmitter, or a toggle will be read back
            // as false.
            persistentListOf(
                ConsentCategory(
                    id = "functional",
                    header = getText(R.string.consent_functional),
                    text = getText(R.string.consent_functional_description),
                    checked = consent.functional,
                    changeable = true
                ),
                ConsentCategory(
                    id = "marketingAndAnalytics",
                    header = getText(R.string.consent_analytics),
                    text = getText(R.string.consent_analytics_description),
                    checked = consent.marketingAndAnalytics,
                    changeable = true
                ),
                ConsentCategory(
                    id = "advertising",
                    header = getText(R.string.consent_targeting),
                    text = getText(R.string.consent_targeting_description),
                    checked = consent.advertising,
                    changeable = true
                ),
                ConsentCategory(
                    id = "essential",
                    header = getText(R.string.consent_strictlyNecessary),
                    text = getText(R.string.consent_strictlyNecessary_description),
                    checked = true,
                    changeable = false
                ),
            )
        }
    }
}

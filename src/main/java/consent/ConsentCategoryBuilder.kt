/*
 * Builds the four consent rows shown to the user from the stored consent state, with titles and
 * descriptions taken from string resources. The row ids are the same strings ConsentSubmitter
 * looks up when the choices are saved.
 */
package consent

import app.consent3.ConsentRepository
import app.consent3.ConsentState2 as ConsentState
import app.consent2.ConsentCategory
import app.format.StringResources
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class ConsentCategoryBuilder(
    private val resourceProvider: StringResources,
    private val consentRepository: ConsentRepository,
) {
    fun buildCategories(): ImmutableList<ConsentCategory> {
        // A null result means nothing is stored yet, so the advertising, functional and
        // marketing/analytics rows then all start checked.
        val consent = consentRepository.getConsent() ?: ConsentState(
            advertising = true,
            functional = true,
            marketingAndAnalytics = true,
        )
        // with(resourceProvider) lets each getText call below resolve against the string resources
        // without qualifying it.
        return with(resourceProvider) {
            // List order is display order. The id strings must match ConsentSubmitter's lookups,
            // or a toggled value is read back as false. The essential row is always checked and
            // has switchVisible false, so it never offers a switch.
            persistentListOf(
                ConsentCategory(
                    id = "functional",
                    title = getText(R.string.consent_functional),
                    description = getText(R.string.consent_functional_description),
                    checked = consent.functional,
                    switchVisible = true
                ),
                ConsentCategory(
                    id = "marketingAndAnalytics",
                    title = getText(R.string.consent_analytics),
                    description = getText(R.string.consent_analytics_description),
                    checked = consent.marketingAndAnalytics,
                    switchVisible = true
                ),
                ConsentCategory(
                    id = "advertising",
                    title = getText(R.string.consent_targeting),
                    description = getText(R.string.consent_targeting_description),
                    checked = consent.advertising,
                    switchVisible = true
                ),
                ConsentCategory(
                    id = "essential",
                    title = getText(R.string.consent_strictlyNecessary),
                    description = getText(R.string.consent_strictlyNecessary_description),
                    checked = true,
                    switchVisible = false
                ),
            )
        }
    }
}

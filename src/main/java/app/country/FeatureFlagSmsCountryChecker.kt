/*
 * Checks country codes against a feature-flag list of countries with SMS disabled, ignoring case.
 */
package app.country

import app.analytics2.FlagProvider
import featureflags.DecodableFlag

class FeatureFlagSmsCountryChecker(
    val featureFlagRepository: FlagProvider
) : DisabledSmsCountryChecker {

    /**
     * The flag is read once, on first use; a missing flag means no country is disabled.
     */
    private val disabledCountries: List<String> by lazy {
        featureFlagRepository.get(DecodableFlag.DisabledSmsCountries)?.disabledCountries.orEmpty().map { it.uppercase() }
    }

    override fun isDisabled(countryCode: String): Boolean? {
        return disabledCountries.contains(countryCode.uppercase())
    }
}

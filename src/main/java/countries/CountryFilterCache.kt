package countries

import app.di.AddressFormConfig

/**
 * This class keeps only the config source and declares no members.
 */
internal class CountryFilterCache(
    private val source: AddressFormConfig
)

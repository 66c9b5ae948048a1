/*
 * Seeds stored hub coordinates from the device locale, but only while the address repository
 * returns no addresses.
 */
package hub

import address3.AddressRepository
import app.hub.repository.HubStore
import app.locale.DeviceLocale

class RegionPreferenceUpdater(
    private val hubPreferences: HubStore,
    private val localeProvider: DeviceLocale,
    private val addressRepository: AddressRepository,
) {
    suspend fun updateRegion() {
        // Coordinates are changed only when no address is selected.
        val hadAddresses = addressRepository.loadAddresses() != null
        // Any non-null result counts as having addresses and leaves coordinates untouched.
        if (!hadAddresses) {
            val locale = localeProvider.currentLocale()
            val language = locale.language
            val country = locale.country

            // Country wins over language, so language nl in Germany gets Berlin, while nl
            // elsewhere gets Amsterdam.
            when {
                country == "NL" -> {
                    hubPreferences.coordinates = CityCoordinates.Amsterdam
                }

                country == "DE" -> {
                    hubPreferences.coordinates = CityCoordinates.Berlin
                }

                language == "nl" -> {
                    hubPreferences.coordinates = CityCoordinates.Amsterdam
                }

                else -> {
                    // Any locale matching none of the checks falls back to Berlin.
                    hubPreferences.coordinates = CityCoordinates.Berlin
                }
            }
        }
    }
}

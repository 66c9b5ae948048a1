package start

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's geocoder, as a run or test sets it (StartApp's `locate` step): for a position it answers the address
 * set there, within about 200 m, and no address elsewhere, as the platform geocoder does for a point with no street.
 */
@Implements(Geocoder::class)
class PhoneGeocoder {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(address?.takeIf { Math.abs(it.latitude - latitude) < 0.002 && Math.abs(it.longitude - longitude) < 0.003 })

    companion object {
        /** The address at the phone's position, set by the run. */
        @JvmStatic
        var address: Address? = null

        @JvmStatic
        @Implementation
        fun isPresent(): Boolean = true

        /** Sets the address at [latitude], [longitude] from "street number, post code city, country code". */
        fun at(latitude: Double, longitude: Double, line: String) {
            val (street, city, country) = line.split(',').map { it.trim() }
            address = Address(java.util.Locale.ROOT).apply {
                thoroughfare = street.substringBeforeLast(' ')
                subThoroughfare = street.substringAfterLast(' ')
                postalCode = city.substringBefore(' ')
                locality = city.substringAfter(' ')
                countryCode = country
                this.latitude = latitude
                this.longitude = longitude
            }
        }
    }
}

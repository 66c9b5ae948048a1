package app.location

import address2.AddressResultFactory
import android.location.Geocoder
import app.di.AddressFormConfig

/**
 * Holds a [Geocoder] together with the address form config it is used with.
 */
internal class GeocoderHolder(
    val geocoder: Geocoder,
    val addressSource: AddressFormConfig,
    addressResultFactory: AddressResultFactory,
)

package app.places

import address2.AddressResultFactory
import android.location.Geocoder
import app.di.AddressFormConfig

/**
 * Exposes the platform Geocoder that ReverseGeocodeLambda queries by coordinate.
 */
internal class ReverseGeocoder(
    val geocoder: Geocoder,
    config: AddressFormConfig,
    resultFactory: AddressResultFactory
)

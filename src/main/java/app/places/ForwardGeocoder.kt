package app.places

import address2.AddressResultFactory
import android.location.Geocoder
import app.di.AddressFormConfig

/**
 * Exposes the platform Geocoder that ForwardGeocodeLambda queries by place name.
 */
internal class ForwardGeocoder(
    val geocoder: Geocoder,
    config: AddressFormConfig,
    resultFactory: AddressResultFactory
)

/*
 * Reverse-geocodes a map coordinate through the view model's location fetcher and routes to the
 * address form with the result. A provider failure posts a generic error effect and stops. A
 * resolved address becomes a verified outdoor Address2. A resolution failure is checked by reason.
 * A missing post code, city or country is logged and reported as unresolved, with no navigation.
 * Otherwise the partial address, with empty strings filling the gaps, opens the form.
 */
package com.melvotec.consumer.feature.address.selectoutdoor

import address.Address2
import address3.AddressTag
import address3.PlaceType
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.google.android.gms.maps.model.LatLng
import app.crash.log
import app.crash.logException
import address2.AddressField
import kotlinx.coroutines.launch
import app.location.AddressResolution
import logging.Logger
import mapper.toCoordinate
import app.product.api.Outcome

context(viewModel: SelectOutdoorViewModel)
    public suspend fun resolveCoordinateAddress(
    latLng: LatLng,
) {
    val coordinate = latLng.toCoordinate()
    val resolvedAddress = when (
        val result = viewModel.locationFetcher.fetchAddressFromProvider(coordinate)
    ) {
        is Outcome.Success -> result.value
        is Outcome.Failure -> {
            viewModel.effectChannel.send(
                ScreenEffect.Error(
                    message = viewModel.locationRepository.getString(R.string.error_message_generic),
                ),
            )
            return
        }
    }

    // These local helpers close over coordinate, so the form gets the point that was resolved; a
    // missing street number becomes an empty string.
    fun AddressResolution.AddressResolved.toManualAddress() = Address2(
        coordinate = coordinate,
        streetName = streetName,
        streetNumber = streetNumber ?: "",
        postCode = postCode,
        city = city,
        country = country,
        type = PlaceType.OUTDOORS,
        comment = "",
        addressTag = AddressTag.OUTDOOR,
        isVerified = true,
    )

    // When partialAddress is null, each field falls back to empty text except the street name,
    // which uses a placeholder string resource.
    fun AddressResolution.AddressResolutionFailure.toPartialAddress() = Address2(
        coordinate = coordinate,
        streetName = partialAddress?.streetName ?: viewModel.locationRepository.getString(R.string.v3_non_address_picked),
        streetNumber = partialAddress?.streetNumber ?: "",
        postCode = partialAddress?.postCode ?: "",
        city = partialAddress?.city ?: "",
        country = partialAddress?.country ?: "",
        type = PlaceType.OUTDOORS,
        comment = "",
        addressTag = AddressTag.OUTDOOR,
        isVerified = true,
    )

    when (resolvedAddress) {
        is AddressResolution.AddressResolved -> viewModel.navigate(Route.AddressForm(resolvedAddress.toManualAddress()))
        is AddressResolution.AddressResolutionFailure -> {
            val requiredFields = setOf(AddressField.POST_CODE, AddressField.CITY, AddressField.COUNTRY)
            val streetFields = setOf(AddressField.STREET_NAME, AddressField.HOUSE_NUMBER)

            val coordinateStr = "${coordinate.latitude}, ${coordinate.longitude}"
            val errorMessage = buildString {
                append("AddressResolutionFailure ")
                append("coordinate: $coordinateStr partialAddress: ${resolvedAddress.partialAddress}")
            }

            when {
                // Required-field reasons are checked before street reasons, so a failure listing
                // both CITY and HOUSE_NUMBER takes this branch and never navigates.
                resolvedAddress.reasons.any { it in requiredFields } -> {
                    Logger.warn(errorMessage)
                    errorMessage.log()
                    Throwable("AddressResolutionFailure: postCode, city or country missing.").logException()
                    // The report is launched in viewModelScope with the view model as its context,
                    // so the return below does not wait for the tracking event or the dismissal
                    // effect.
                    viewModel.viewModelScope.launch {
                        reportUnresolvedAddress()
                    }
                    return
                }

                // Street-only gaps are just warned about and the form still opens; any other
                // reasons pass without logging.
                resolvedAddress.reasons.any { it in streetFields } -> Logger.warn(errorMessage)
                else -> Unit
            }
            viewModel.navigate(Route.AddressForm(resolvedAddress.toPartialAddress()))
        }
    }
}

/*
 * Requests a single device location and moves the selection to it, passing true to
 * updateCoordinate; a null location posts a generic error effect instead.
 */
package com.melvotec.consumer.feature.address.selectoutdoor

import mapper.toLatLng

context(viewModel: SelectOutdoorViewModel)
    public suspend fun resolveCurrentLocation() {
    viewModel.reverseGeocoder.requestSingleLocation()
        ?.let { viewModel.updateCoordinate(it.toLatLng(), true) }
        ?: viewModel.effectChannel.send(
            ScreenEffect.Error(
                message = viewModel.locationRepository.getString(
                    R.string.error_message_generic,
                ),
            ),
        )
}

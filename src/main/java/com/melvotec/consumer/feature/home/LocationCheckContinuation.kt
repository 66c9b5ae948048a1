/*
 * Sets OutdoorLocationExpired only when a banner is built; a null banner leaves the address status
 * as it was.
 */
package com.melvotec.consumer.feature.home

internal suspend fun HomeViewModel.checkOutdoorLocation() {
    val expiredBanner = outdoorExpiredBannerUseCase.buildOutdoorExpiredBanner()
    if (expiredBanner != null) {
        setAddressStatus(HomeAddressStatus.OutdoorLocationExpired(expiredBanner))
    }
}

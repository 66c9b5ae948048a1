/*
 * Builds the visible expired outdoor drop-off banner from the home feature's strings and the
 * address pin icon. It returns null when the loader reports false.
 */
package app.delivery2

import address3.AddressLoader
import app.format.StringResources
import app.ui2.MdqState
import com.melvotec.consumer.feature.home.R

class OutdoorExpiredBannerUseCase(
    private val isOutdoorLocationExpired: AddressLoader,
    private val stringProvider: StringResources,
) {
    suspend fun buildOutdoorExpiredBanner(): MdqState? {
        // Only a true result from load() produces a banner.
        if (!isOutdoorLocationExpired.load()) return null

        return MdqState(
            isVisible = true,
            title = stringProvider.getText(R.string.v2_inStore_message_outdoorDropoff_expired_title),
            message = stringProvider.getText(R.string.v2_inStore_message_outdoorDropoff_expired_body),
            primaryButtonText = stringProvider.getText(R.string.v2_inStore_message_outdoorDropoff_expired_action),
            iconRes = R.drawable.ic_address_pin,
        )
    }
}

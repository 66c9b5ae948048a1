/*
 * Delivery-fee tier callback that reports a tier selection to the address sheet's tracking,
 * passing allTiersComplete as fromLongPress, and does nothing without a current tracking screen.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel
import delivery.tiers.DeliveryFeeMessageWithProgressData as DeliveryFeeMessageData

internal class NavBarTierDataHandler(private val viewModel: NavBarViewModel) : (DeliveryFeeMessageData) -> Unit {
    override fun invoke(tierData: DeliveryFeeMessageData) {
        val screen = viewModel.currentTabTracking ?: return
        viewModel.addressSheet.trackTierSelected(trackingScreen = screen, fromLongPress = tierData.allTiersComplete)
    }
}

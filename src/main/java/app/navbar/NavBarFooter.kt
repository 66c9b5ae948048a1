package app.navbar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.badge.PelleRen
import app.basket.ui.PrimeBannerBody
import app.pelleren.PelleRenState
import delivery.tiers.DeliveryFeeMessage
import delivery.tiers.DeliveryFeeState
import com.melvotec.consumer.feature.navbar.NavBarViewModel

/**
 * What the tab shell shows above its tabs, as NavBarViewModel drives it: the badge button and the
 * delivery-fee progress (message and tier bar) and the basket/checkout button with its delivery-fee
 * line (a tap on either opens the delivery-fee sheet).
 * Each tap goes to the view model.
 */
@Composable
internal fun NavBarFooter(viewModel: NavBarViewModel) {
    val basketButtonState by viewModel.basketButtonState.collectAsState()
    val badgeState by viewModel.pelleRenState.collectAsState()
    val deliveryFeeState by viewModel.addressSheetFlow.collectAsState()
    Column {
        (badgeState as? PelleRenState.Visible)?.let {
            PelleRen(
                state = it.state,
                modifier = Modifier,
                onClick = { viewModel.handleEvent(PelleRenClicked) },
                onAction = { viewModel.handleEvent(PelleRenActionClicked) },
                onClose = { viewModel.handleEvent(PelleRenDismissed) },
            )
        }
        // The delivery-fee progress: the message and the tiers' bar; a tap opens the sheet.
        (deliveryFeeState as? DeliveryFeeState.Active)?.takeIf { it.visible }?.let {
            DeliveryFeeMessage(
                state = it,
                onInfoClicked = { viewModel.handleEvent(DeliveryInfoClicked) },
                onTrackingTriggered = { data -> viewModel.handleEvent(DeliveryFeeProgressTrackingTriggered(data)) },
            )
        }
        PrimeBannerBody(
            uiState = basketButtonState,
            eventHandler = { viewModel.handleEvent(CheckoutClicked) },
            onDeliveryFeeInfoClicked = { viewModel.handleEvent(DeliveryInfoClicked) },
        )
    }
}

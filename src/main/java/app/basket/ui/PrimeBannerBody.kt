/*
 * Draws the basket's bottom banner. When uiState is visible, it shows a shadowed column with
 * rounded top corners: a tappable info row (logo, text, chevron) sits above the basket button
 * action. Otherwise it shows only the button action. Tapping the info row calls
 * onDeliveryFeeInfoClicked, while eventHandler reaches basketButtonAction only as its dismiss
 * handler. The row text is uiState.infoText when present, else one of two string resources chosen
 * by isDetailsHidden.
 */
package app.basket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import basketbutton.basketButtonAction
import app.basket.BasketButtonState
import modifiers.clickableArea as appClickable
import modifiers.bannerPointerInput
import theme.BannerBackground
import theme.BannerTextStyle
import theme.Primary
import app.R

@Composable
fun PrimeBannerBody(
    uiState: BasketButtonState,
    eventHandler: () -> Unit,
    onDeliveryFeeInfoClicked: () -> Unit
) {
    if (uiState.isVisible) {
        val isEnabled = uiState.enabled
        val isDetailsHidden = uiState.isDetailsHidden
        val message = uiState.infoText

        // Pointer handling from bannerPointerInput is attached only while enabled, and the Unit
        // key means the handler is not restarted on recomposition while it stays attached.
        val banner = if (isEnabled) {
            Modifier.pointerInput(Unit, bannerPointerInput)
        } else {
            Modifier
        }

        // Shadow and background use the same top-rounded shape so both follow the corners, and
        // because they chain after banner, the pointer input covers the whole column.
        Column(
            modifier = banner
                .shadow(8.dp, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(BannerBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // The first 8dp sits outside the clickable area and the second inside it, and the clip
            // before appClickable gives the tapped region rounded 16dp corners.
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .appClickable(onClick = { onDeliveryFeeInfoClicked() })
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_prime_logo),
                    contentDescription = "Prime Logo",
                )
                // isNullOrEmpty treats both null and an empty string as no message, falling back
                // to the collapsed/expanded resources.
                if (!message.isNullOrEmpty()) {
                    basketButtonInfo(
                        text = message,
                        isDetailsHidden = isDetailsHidden
                    )
                } else {
                    Text(
                        text = if (isDetailsHidden) stringResource(R.string.basket_prime_banner_collapsed) else stringResource(R.string.basket_prime_banner_expanded),
                        modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
                        style = BannerTextStyle.copy(color = Primary),
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_up),
                    contentDescription = "Chevron Up",
                    modifier = Modifier.size(32.dp),
                )
            }
            basketButtonAction(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                basketButtonUiState = uiState,
                dismissEventHandler = eventHandler
            )
        }
    } else {
        // Even when hidden, the button action is still shown with the same padding and handlers,
        // so only the banner part disappears.
        basketButtonAction(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            basketButtonUiState = uiState,
            dismissEventHandler = eventHandler
        )
    }
}

/*
 * Lays out the product-review form as three related slots: a back button, the review content and a
 * bottom action area. The initial load and user actions are reported only through onEvent as
 * ProductReviewEvent values. The composable keeps no state of its own and reads the order from
 * uiModel on every recomposition.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.agecheck.AppColors
import ui.button.Button
import ui.button.ButtonState
import app.help.ui.BackButton
import app.helpcenter.state.HelpCenterProductsViewState
import app.support.events.ProductReviewEvent

@Composable
fun FormContent(
    uiModel: HelpCenterProductsViewState,
    onEvent: (ProductReviewEvent) -> Unit
) {
    // Keyed on Unit, so the load event fires once when this form enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onEvent(ProductReviewEvent.ProductReviewLoad)
    }

    ConstraintLayout(modifier = Modifier
            .fillMaxSize()
    ) {
        val (backButton, heroSection, buttons) = createRefs()

        BackButton(
            modifier = Modifier.constrainAs(backButton, CenterConstraints),
            onClick = { onEvent(ProductReviewEvent.ProductReviewCloseProduct) },
        )

        ProductReviewContent(
            model = uiModel,
            onEvent = onEvent,
            modifier = Modifier.constrainAs(
                ref = heroSection,
                constrainBlock = ChainSpreadConstraints(
                    backButton,
                    buttons
                )
            )
                .background(AppColors.background, RectangleShape)
                .padding(horizontal = 16.dp)
        )

        // Copied to a local so the null check below can smart-cast it, which a property read would
        // not allow.
        val order = uiModel.order

        // Background is applied before padding so the colour also fills the 16dp inset. With no
        // button, the empty Box still measures 32dp tall from that padding.
        Box(
            modifier = Modifier
                .constrainAs(
                    ref = buttons,
                    constrainBlock = AnchorConstraints
                )
                .background(AppColors.background, RectangleShape)
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            if (order != null && order.reports.items.isNotEmpty()) {
                Button(
                    state = ButtonState.primary(stringResource(R.string.cancel_this_product)),
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = { onEvent(ProductReviewEvent.ProductReviewDialogShow) },
                )
            }
        }
    }
}

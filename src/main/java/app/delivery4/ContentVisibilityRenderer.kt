/*
 * Draws the delivery-options section as content for an AnimatedVisibility block. What it draws
 * depends on which DeliveryOptionsState subtype it receives. Initial draws nothing, Loading shows
 * an empty placeholder, and Fallback shows a single header. Ready shows a titled column of option
 * cards. Each card's remove action sends a matching event through onAction, so removal is handled
 * by whoever supplies that callback.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.DeliveryOptionsState
import app.deliverylabel.DeliveryOptionLabel
import delivery.ButtonStyle

/**
 * An instance can be passed wherever an AnimatedVisibility content lambda is expected, because the
 * class implements that composable extension-function type; the scope arrives as the parameter of
 * invoke.
 */
private class ContentVisibilityRenderer(
    private val state: DeliveryOptionsState,
    private val onAction: (CheckoutEvent) -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(_this: AnimatedVisibilityScope) {
        // Binding state to s lets each branch read the properties of its own subtype through a
        // smart cast.
        when (val s = state) {
            is DeliveryOptionsState.Initial -> {}

            is DeliveryOptionsState.Loading -> DeliveryEmptyState()

            is DeliveryOptionsState.Fallback -> {
                // The title and the not-available text are joined by one space, so a title "X"
                // renders as "X" followed by a space and the localized text.
                DeliverySectionHeader("${s.title} ${stringResource(R.string.obm_delivery_option_not_available_text)}")
            }

            is DeliveryOptionsState.Ready -> {
                // Cards appear 8dp apart in a fixed order: prio, asap, no-rush, express, then
                // status. Each card is drawn only when its item is non-null, so a Ready state with
                // every item null shows just the title.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = stringResource(R.string.obm_delivery_options_title),
                        style = TextStyles.titleTextStyle
                    )

                    s.prioItem?.let {
                        DeliveryOptionCard(
                            item = it,
                            iconRes = R.drawable.vector_ic_prio,
                            label = DeliveryOptionLabel.Prio(stringResource(R.string.obm_delivery_option_prio_expiry_date_text)),
                            onRemove = { onAction(DeliveryOptionEvent.RemoveDetail(s)) }
                        )
                    }

                    s.asapItem?.let {
                        DeliveryOptionCard(
                            item = it,
                            iconRes = R.drawable.ic_general_clock,
                            onRemove = { onAction(DeliveryOptionEvent.RemoveSecondary(s)) }
                        )
                    }

                    s.noRushItem?.let {
                        DeliveryOptionCard(
                            item = it,
                            iconRes = R.drawable.ic_general_clock,
                            label = DeliveryOptionLabel.NoRush(stringResource(R.string.obm_delivery_option_deliver_no_rush_subtitle)),
                            onRemove = { onAction(DeliveryOptionEvent.RemoveTertiary(s)) }
                        )
                    }

                    s.expressItem?.let {
                        // Express uses the same icon and the same expiry-text string resource as
                        // the prio card; only the label type differs.
                        DeliveryOptionCard(
                            item = it,
                            iconRes = R.drawable.vector_ic_prio,
                            label = DeliveryOptionLabel.Express(stringResource(R.string.obm_delivery_option_prio_expiry_date_text)),
                            onRemove = { onAction(DeliveryOptionEvent.RemoveQuaternary(s)) }
                        )
                    }

                    s.ctaItem?.let {
                        // A CTA status gets the info icon; every other status gets the cancel
                        // icon.
                        val icon = if (it.state == ButtonStyle.AvailabilityStatus.CTA)
                            R.drawable.vector_ic_info
                        else
                            R.drawable.vector_delivery_cancel

                        DeliveryOptionCard(
                            item = it,
                            iconRes = icon,
                            onRemove = { onAction(DeliveryOptionEvent.RemoveStatus) }
                        )
                    }
                }
            }
        }
    }
}

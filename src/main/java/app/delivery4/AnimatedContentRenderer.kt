/*
 * Draws the delivery-options area for a single DeliveryOptionsState and is meant to be the content
 * of an animated switch between states. A fallback state shows its message followed by a localized
 * suggestion. The initial state shows a skeleton, loading shows the empty-state composable, and a
 * ready state lists whichever delivery options are present. Every listed option reports clicks
 * through the onItemClick callback given at construction.
 */
package app.delivery4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.checkout.delivery.DeliveryOptionsState

/**
 * onItemClick receives the original item state that was rendered, not the derived option state.
 */
public class AnimatedContentRenderer(private val onItemClick: (DeliveryOptionsItemState) -> Unit) {
    @Composable
    public operator fun invoke(
            scope: AnimatedContentScope,
            targetState: DeliveryOptionsState
    ) {
        when (targetState) {
            is DeliveryOptionsState.Fallback -> showNote(targetState.message
                + " " + stringResource(R.string.checkout_default_delivery_options_error_suggestion))
            DeliveryOptionsState.Initial -> showSkeleton()
            DeliveryOptionsState.Loading -> DeliveryEmptyState()
            is DeliveryOptionsState.Ready -> {
                // Each of the five slots is nullable, and an absent slot is skipped. A ready state
                // with only asapItem therefore renders the header plus one row. Rows always appear
                // in this order: priority, asap, scheduled, express, extra.
                val prioItem = targetState.prioItem
                val asapItem = targetState.asapItem
                val scheduleItem = targetState.scheduleItem
                val expressItem = targetState.expressItem
                val extraItem = targetState.extraItem
                // Rows sit 8dp apart and are aligned to the start edge under the header text.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment
                        = Alignment.Start) {
                    Text(stringResource(R.string.checkout_delivery_options),
                            style = TextStyles.footnote)
                    // Priority and express rows get a label built from resource ids and the accent
                    // color. Scheduled uses the scheduled color. Asap and extra rows pass null and
                    // carry no label.
                    prioItem?.let { preloadState ->
                        showOption(preloadState.toOptionState(DeliveryOptionLabelState(2131231405,
                                2131953418, AppColors.accent)), null,
                                {
                                    onItemClick.invoke(preloadState)
                                })

                    }

                    asapItem?.let { preloadState ->
                        showOption(preloadState.toOptionState(null),
                                null, {
                            onItemClick.invoke(preloadState)
                        })

                    }

                    scheduleItem?.let { preloadState ->
                        showOption(preloadState.toOptionState(DeliveryOptionLabelState(2131231473,
                                2131951804, AppColors.scheduled)), null, {
                            onItemClick.invoke(preloadState)
                        })

                    }

                    expressItem?.let { preloadState ->
                        showOption(preloadState.toOptionState(DeliveryOptionLabelState(2131231405,
                                2131953418, AppColors.accent)), null, {
                            onItemClick.invoke(preloadState)
                        })

                    }

                    extraItem?.let { preloadState ->
                        showOption(preloadState.toOptionState(null),
                                null, {
                            onItemClick.invoke(preloadState)
                        })

                    }

                }

            }
        }

    }
}

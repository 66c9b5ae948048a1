/*
 * Works out the next delivery fee state from a fee and pushes it into the view model. When the
 * computed data carries a transition, it steps through the crossed tiers one at a time with pauses
 * in between. run first calls computeState with a callback that either launches a coroutine for
 * the stepwise animation, kept in fetchJob, or updates the state at once; with no Active state it
 * passes StateUpdateAction instead. It then rebuilds the tier rows for the fee and records the
 * tier in progress in selectedTier. Finally it invokes stateListener when it decides the tier
 * change should animate.
 */
package app.deliveryfee

import app.dorrizo.DeliveryTierPrice
import app.ui.extensions.isZero
import delivery.tiers.DeliveryFeeProgressViewData
import delivery.tiers.TextWithParams
import delivery.tiers.TrackingData
import delivery.tiers.findFirstInProgress
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Computes the next delivery fee state for the given fee and notifies the state listener when the active tier changes.
 */
internal class StateUpdateJob(
        private val viewModel: DeliveryFeeViewModel,
        private val showAnimation: Boolean,
        private val amount: BigDecimal,
        private val fee: DeliveryTierPrice,
        private val previousData: DeliveryFeeProgressViewData
) {

    suspend fun run() {
        val currentState = viewModel.stateFlow
        // The flag is true only after initialization, when showAnimation is false and the amount
        // is non-zero. It drives the scale animation for direct updates.
        val animate = viewModel.initialized.get() && !showAnimation && !amount.isZero
        when (val value = currentState.value) {
            is DeliveryFeeProgressViewData.Active -> {
                // value is the state read before computeState. Its text length and
                // allTiersComplete are what the computed data is compared against.
                viewModel.computeState(fee, value, { tierData ->
                    if (tierData.transitionalTierData != null) {
                        // The stepwise animation runs in its own coroutine, kept in fetchJob, so
                        // run does not wait for the steps.
                        viewModel.fetchJob = viewModel.scope.launch {
                            // There is one step per tier crossed. With tiersTransitioned at zero,
                            // no step is emitted and only the final update below runs.
                            for (i in 0 until tierData.transitionalTierData!!.tiersTransitioned) {
                                // Example: going up with nextIndex 3 and 2 tiers crossed gives
                                // progressIndex 2 and then 3. Going down with nextIndex 1 and 2
                                // tiers crossed gives 2 and then 1.
                                val progressIndex = if (tierData.transitionalTierData!!.isPositive) {
                                    tierData.transitionalTierData!!.nextIndex -
                                            (tierData.transitionalTierData!!.tiersTransitioned - 1 - i)
                                } else {
                                    (tierData.transitionalTierData!!.tiersTransitioned - 1 - i) +
                                            tierData.transitionalTierData!!.nextIndex
                                }
                                val deliveryFeeProgressData = value.deliveryFeeProgressData.copy(
                                        tiers = tierData.tiers.mapIndexed { tierIndex, tier ->
                                            if (tierData.transitionalTierData!!.isPositive) {
                                                // On an upward step, tiers from progressIndex onward
                                                // show as empty, so the bar fills one more tier on
                                                // each step.
                                                if (tierIndex >= progressIndex) {
                                                    tier.withPercentage(0f)
                                                } else {
                                                    tier
                                                }
                                            } else {
                                                // On a downward step, tiers up to progressIndex show
                                                // as full, so the bar drains back one tier on each
                                                // step.
                                                if (tierIndex <= progressIndex) {
                                                    tier.withPercentage(1f)
                                                } else {
                                                    tier
                                                }
                                            }
                                        },
                                        textWithParams = if (tierData.transitionalTierData!!.isPositive &&
                                                tierData.transitionalTierData!!.isMinimumTier
                                        ) {
                                            // On an upward step the text is chosen in this order:
                                            // reaching the minimum tier, then subscribed, then
                                            // small order threshold, then the general incremental
                                            // message.
                                            TextWithParams(viewModel.config.resources.getText(R.string.textMinimumDelivery))
                                        } else if (tierData.transitionalTierData!!.isPositive &&
                                                tierData.subscribed
                                        ) {
                                            TextWithParams(
                                                    text = viewModel.config.resources.getText(R.string.delivery_tiers_positive_transition),
                                                    textArgs = persistentMapOf(
                                                            viewModel.config.resources.getText(R.string.delivery_tiers_positive_transition_key) to
                                                                    TextFormatter.format(tierData.tiers.lastOrNull { it.percentOfTierComplete == 1f }?.moneySaving)
                                                    )
                                            )
                                        } else if (tierData.transitionalTierData!!.isPositive && tierData.transitionalTierData!!.isSmallOrderThresholdCompletion) {
                                            TextWithParams(viewModel.config.resources.getText(R.string.delivery_tiers_smallOrder_transition))
                                        } else if (tierData.transitionalTierData!!.isPositive) {
                                            TextWithParams(
                                                    text = viewModel.config.resources.getText(R.string.delivery_tiers_incremental_progress),
                                                    textArgs = persistentMapOf(
                                                            viewModel.config.resources.getText(R.string.delivery_tiers_incremental_progress_key) to
                                                                    TextFormatter.format(tierData.tiers.lastOrNull { it.percentOfTierComplete == 1f }?.moneySaving)
                                                    )
                                            )
                                        } else {
                                            // Negative transition - clear the text
                                            TextWithParams(" ".repeat(value.deliveryFeeProgressData.textWithParams.text.length))
                                        },
                                        transitionalTierData = tierData.transitionalTierData
                                )
                                // Tracking is taken from the computed data, so each step reports
                                // the same active tier.
                                viewModel.updateState(
                                        data = deliveryFeeProgressData,
                                        triggerTracking = tierData.findActiveTierState(),
                                        scaleAnimation = viewModel.hasMembership()
                                )
                                // The last step of a positive transition stays longer unless all tiers are complete
                                delay(
                                    if (tierData.transitionalTierData!!.isPositive &&
                                        i == (tierData.transitionalTierData!!.tiersTransitioned - 1) &&
                                        !tierData.allTiersComplete
                                    ) {
                                        // Example: crossing 3 tiers upward without completing all
                                        // of them takes 1+1+2 = 4 seconds before the transition
                                        // data is cleared.
                                        2000L
                                    } else {
                                        1000L
                                    }
                                )
                            }
                            // We are completed with the transition animations, clear the transition data and continue
                            viewModel.updateState(
                                data = tierData.copy(transitionalTierData = null),
                                triggerTracking = null,
                                scaleAnimation = viewModel.hasMembership()
                            )
                        }
                    } else {
                        // Without a transition the state updates at once. Tracking fires, with
                        // both counts set to the tier count, only when allTiersComplete flips in
                        // either direction.
                        viewModel.updateState(
                                data = tierData,
                                triggerTracking = if (tierData.allTiersComplete != value.deliveryFeeProgressData.allTiersComplete) {
                                    TrackingData.Triggered(tierData.tiers.size, tierData.tiers.size, tierData.shippingMethodId)
                                } else {
                                    null
                                },
                                scaleAnimation = animate
                        )
                    }
                })
            }
            DeliveryFeeProgressViewData.None      -> {
                // With no Active state before, the computed result goes to StateUpdateAction with
                // the same animate flag.
                viewModel.computeState(fee, null, StateUpdateAction(viewModel, animate))
            }
        }

        // The tiers are rebuilt from the fee whichever branch ran above. The result is null when
        // dorriZo is absent or no tier is in progress.
        val activeTier = viewModel.dorriZo
                ?.buildTierItems(selectedTierTotal = fee)
                ?.findFirstInProgress()
        val previousSelectedTier = viewModel.selectedTier
        // This is read after computeState returns, whereas previousData is supplied by the caller.
        val newState = currentState.value
        val animateTierChange = when {
            (previousData is DeliveryFeeProgressViewData.None || (previousData as? DeliveryFeeProgressViewData.Active)?.visible == false) -> {
                when (newState) {
                    is DeliveryFeeProgressViewData.Active -> {
                        // Initial state
                        newState.deliveryFeeProgressData.allTiersComplete || activeTier != null && activeTier.index > 0
                    }
                    else                       -> false
                }
            }
            else                                                                                                     -> {
                when {
                    // Between two Active states the first tier never animates. With an unknown or
                    // unchanged tier, only a flip of allTiersComplete animates, and a different
                    // index in progress always does.
                    previousData is DeliveryFeeProgressViewData.Active && newState is DeliveryFeeProgressViewData.Active -> {
                        // Both states are active
                        when {
                            activeTier?.index == 0 -> false
                            activeTier == null || previousSelectedTier == null || activeTier.index == previousSelectedTier.index -> {
                                previousData.deliveryFeeProgressData.allTiersComplete &&
                                        !newState.deliveryFeeProgressData.allTiersComplete ||
                                        !previousData.deliveryFeeProgressData.allTiersComplete &&
                                        newState.deliveryFeeProgressData.allTiersComplete
                            }
                            else                                                        -> true
                        }
                    }
                    else                                                                                          -> {
                        // Any other pairing, such as going from Active to None, does not animate.
                        false
                    }
                }
            }
        }

        // This is stored on every run, so the next run compares its tier in progress against this
        // one.
        viewModel.selectedTier = activeTier
        if (animateTierChange) {
            // animateTierChange is true only when newState is Active, so this cast depends on the
            // state still being Active when it is read again here.
            viewModel.stateListener?.invoke((currentState.value as DeliveryFeeProgressViewData.Active).deliveryFeeProgressData)
        }
    }

}

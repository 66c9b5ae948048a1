/*
 * Immutable state of the cancellation reasons screen: reasons shown, whether submit is enabled,
 * and an optional one-shot navigation route.
 */
package kk

import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.button.ButtonSelectionState

data class SubscriptionCancelReasonsViewState(
    val reasons: ImmutableList<ButtonSelectionState> = persistentListOf(),
    val submitEnabled: Boolean = false,
    val route: ConsumableEvent<Route>? = null,
)

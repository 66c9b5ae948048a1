/*
 * Immutable screen state: benefit rows, a full name, a button label and an optional one-shot
 * navigation route.
 */
package app.mivivia

import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * By default the list is empty, the strings are blank and no route is pending.
 */
data class MiviViaViewState(
    val benefits: ImmutableList<SubscriptionBenefitUIModel> = persistentListOf(),
    val fullName: String = "",
    val buttonLabel: String = "",
    val route: ConsumableEvent<Route>? = null,
)

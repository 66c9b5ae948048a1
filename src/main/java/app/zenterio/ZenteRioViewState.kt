/*
 * Screen state holding display strings, a benefit list and an optional one-shot navigation route.
 */
package app.zenterio

import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ZenteRioViewState(
    val name: String,
    val benefits: ImmutableList<Benefit>,
    val renewalDate: String,
    val price: String,
    val savings: String,
    val route: ConsumableEvent<Route>?,
) {
    companion object {
        /**
         * EMPTY has blank text, no benefits and a null route, so a collector that consumes routes
         * finds nothing to navigate to.
         */
        val EMPTY = ZenteRioViewState(
            name = "",
            benefits = persistentListOf(),
            renewalDate = "",
            price = "",
            savings = "",
            route = null,
        )
    }
}

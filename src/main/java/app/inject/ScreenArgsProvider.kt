/*
 * Supplies a value on demand, chosen by kind. Kinds 0 and 1 resolve a required Screen from a view
 * model's SavedStateHandle: kind 0 reads the product list's trackingScreen key and kind 1 reads
 * the update-name KEY_ORIGIN_SCREEN key. Any other kind resets a ProductFilterFragment's pending
 * action, invalidates and re-lays out its bindings, refreshes it and returns true.
 */
package app.inject

import app.analytics.RouteResolver
import app.analytics.Screen
import app.node.FragmentBindings
import app.node.ViewRefresher
import app.ui.ProductFilterFragment
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel

class ScreenArgsProvider(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val savedStateHandle = (target as ProductListViewModel).savedStateHandle
            val name = savedStateHandle.get<String>("trackingScreen")
            val screen: Screen? = if (name != null) RouteResolver.fromName(name) else null
            // Throws IllegalArgumentException when the key is missing or RouteResolver returns no
            // screen for the stored name.
            requireNotNull(screen) { "Tracking screen can't be null" }
        }
        1 -> {
            val savedStateHandle = (target as UpdateNameViewModel).savedStateHandle
            val name = savedStateHandle.get<String>("KEY_ORIGIN_SCREEN")
            val screen: Screen? = if (name != null) RouteResolver.fromName(name) else null
            // Throws in the same way, with its own message, when the origin screen cannot be
            // resolved.
            requireNotNull(screen) { "Origin screen can't be null" }
        }
        else -> {
            val fragment = target as ProductFilterFragment
            fragment.pendingAction = null
            FragmentBindings.of(fragment).invalidate()
            FragmentBindings.of(fragment).requestLayout()
            ViewRefresher.refresh(fragment)
            true
        }
    }
}

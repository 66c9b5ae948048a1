/*
 * Wraps a view model as an event callback. Each event runs in its own coroutine on the view
 * model's scope, so invoke returns at once and the work stops when the scope is cleared.
 */
package app.soldavik.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class SoldaVikFunctionReference(public val host: FilterViewModel) :
    (SoldaVikViewEvent) -> Unit {
    override fun invoke(p0: SoldaVikViewEvent) {
        host.viewModelScope.launch { SoldaVikHandler(p0, host) }
    }
}

/*
 * Shares tab selections between emitters and collectors through a single flow instance.
 */
package app.navbar2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NavBarSelectionSourceImpl : NavBarSelectionSource {

    /**
     * With no replay, a selection emitted while nothing collects is dropped.
     */
    private val selections = MutableSharedFlow<NavTab>()

    override fun getSelections(): SharedFlow<NavTab> {
        return selections
    }

    override suspend fun emitSelection(id: NavTab) {
        selections.emit(id)
    }
}

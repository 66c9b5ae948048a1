/*
 * Pairs emitting a tab selection with a stream that subscribers collect.
 */
package app.navbar2

import kotlinx.coroutines.flow.SharedFlow

interface NavBarSelectionSource {
    fun getSelections(): SharedFlow<NavTab>

    suspend fun emitSelection(id: NavTab)
}

package app.navbar2

import Yt.l0_2

interface NavBarSelectionSource {
    fun getSelections(): l0_2

    /**
     * Suspending, so callers must emit from inside a coroutine.
     */
    suspend fun emitSelection(id: NavTab)
}

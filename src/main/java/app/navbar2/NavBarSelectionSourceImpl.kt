package app.navbar2

import Yt.l0_2
import Yt.n0_2

class NavBarSelectionSourceImpl : NavBarSelectionSource {

    /**
     * Every getSelections call returns this same stream object.
     */
    private val selections: l0_2 = n0_2.b(0, 7, null)

    override fun getSelections(): l0_2 {
        return selections
    }

    override suspend fun emitSelection(id: NavTab) {
        selections.emit(id)
    }
}

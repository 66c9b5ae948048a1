/*
 * Keeps the store state in one volatile field and replaces it with a copy on each update.
 */
package app.state3

import state.StoreState

class MutableStateStore : StateStore {

    @Volatile
    private var state: StoreState = StoreState()

    override fun updateContext(viewId: String, context: Map<String, Any>) {
        // toMap copies the caller's map, so later changes to it don't reach the state.
        state = state.copy(viewId = viewId, context = context.toMap())
    }

    override fun updateSessionId(sessionId: String?) {
        state = state.copy(sessionId = sessionId)
    }

    override fun getState(): StoreState {
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return state!!
    }
}

/*
 * Ignores every update and returns a fresh default StoreState on each read.
 */
package app.state3

import state.StoreState

class NoOpStateStore : StateStore {

    override fun updateContext(viewId: String, context: Map<String, Any>) {}
    override fun updateSessionId(sessionId: String?) {}
    override fun getState(): StoreState {
        return StoreState()
    }
}

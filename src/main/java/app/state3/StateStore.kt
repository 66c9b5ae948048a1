/*
 * Records view id, context and session id; reads return them as StoreState.
 */
package app.state3

import state.StoreState

interface StateStore {

    fun updateContext(viewId: String, context: Map<String, Any>)

    fun updateSessionId(sessionId: String?)

    fun getState(): StoreState
}

/*
 * Returns a copy of the search state with the alert wrapped in ConsumableEvent and every other
 * field unchanged.
 */
package com.melvotec.consumer.feature.search

import app.compose.content.ConsumableEvent
import app.search.SearchViewState

object StateReducer {
    fun reduceError(
        state: SearchViewState,
        alert: SearchAlert
    ): SearchViewState {
        return state.copy(alert = ConsumableEvent(alert))
    }
}

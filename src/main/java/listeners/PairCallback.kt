package listeners

import app.loading.LoadingState

/** Callback receiving a previous and a current loading state. */
fun interface PairCallback {
    /**
     * Receives the state before and after each change, in that order.
     */
    fun onChanged(previous: LoadingState, current: LoadingState)
}

package app.orderdetails.productlist

import kotlinx.coroutines.delay

// Runs [callback] after a delay of 500 ms
class DelayedCallbackTask(private val callback: () -> Unit) {
    suspend fun run() {
        // delay is cancellable, so cancelling the calling coroutine during the wait skips the
        // callback.
        delay(500L)
        callback.invoke()
    }
}

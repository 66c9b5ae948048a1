/*
 * Closed set of retry outcomes: abandon with a delivery state and count update, or wait a delay
 * given in milliseconds.
 */
package app.sync

import app.checkout2.CountEvent
import app.checkout2.DeliveryState

sealed class RetryDecision {
    class Abandon(val reason: DeliveryState, val retryPolicy: CountEvent.CountUpdate) :
        RetryDecision()

    class Backoff(val delayMillis: Long) : RetryDecision()
    class Delay(val delayMillis: Long) : RetryDecision()
}

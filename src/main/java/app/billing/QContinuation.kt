/*
 * Holds the saved state of a suspended executeRequest call and, when resumed, stores the outcome
 * and re-enters executeRequest with itself as the continuation.
 */
package app.billing

import app.cart.remote.CheckoutResult
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

internal class QContinuation(
    val service: CartRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var state: Int = 0

    var lambda: SuspendLambda? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of state while leaving its lower bits unchanged.
        state = state or Int.MIN_VALUE
        return service.executeRequest(null, this as Continuation<CheckoutResult>)
    }
}

/*
 * A suspend lambda that turns one Route into a destination through the owner's listingRepository
 * and sends the result on the owner's eventChannel. invokeSuspend is a three-state machine: label
 * 0 starts toDestination, label 1 resumes with its result, and label 2 resumes after the send has
 * finished. The channel is kept in collector only while toDestination may suspend, so a resumption
 * at label 1 sends to the same channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class RouteDispatchLambda(
    private val owner: SearchViewModel,
    private val route: Route,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var collector: Channel<Any?>? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RouteDispatchLambda(owner, route, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RouteDispatchLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        var value: Any?
        val channel: Channel<Any?>
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                return Unit
            }
            channel = collector!!
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            channel = owner.eventChannel
            val mapper = owner.listingRepository
            // The channel is saved before the call because the local variable is lost if
            // toDestination suspends; the label 1 branch reads it back from here.
            collector = channel
            label = 1
            value = mapper.toDestination(route, this)
            if (value == singletons) {
                return singletons
            }
        }
        // collector is cleared once the value is in hand, so the lambda drops its reference to the
        // channel while send suspends; label 2 records that only the send remains.
        collector = null
        label = 2
        // the suspending send is called directly with this lambda as its continuation
        @Suppress("UNCHECKED_CAST")
        if ((Channel<Any?>::send as (Channel<Any?>, Any?, Continuation<Unit>) -> Any?)(channel, value, this) == singletons) {
            return singletons
        }
        return Unit
    }
}

/*
 * A two-argument suspend lambda that refreshes the owner's searchResultsRepository once. invoke
 * builds a fresh copy through create and starts it with Unit. invokeSuspend is a two-state
 * machine: label 0 starts the refresh, and label 1 handles the resumption after the refresh
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import recommendations3.RecommendationsRepository

class InitialLoadLambda(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InitialLoadLambda(owner, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as InitialLoadLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val repository: RecommendationsRepository = owner.searchResultsRepository
            // label is set before the call so that, if refresh suspends and later resumes this
            // lambda, invokeSuspend takes the label 1 branch instead of refreshing again.
            label = 1
            // If refresh returns the suspended marker, the lambda returns it too and is resumed
            // later; otherwise it finishes with Unit right away.
            if (repository.refresh(this) == singletons) {
                return singletons
            }
        }
        return Unit
    }
}

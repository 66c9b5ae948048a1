/*
 * A suspend lambda that asks the owning SearchViewModel to navigate to Screen.SelectAddressPopup.
 * It never suspends: invokeSuspend rethrows any failure passed in, sends one navigation request
 * and returns Unit, so it keeps no label or saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.search.SearchViewModel
import app.analytics.Screen
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class OpenRouteLambda(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        OpenRouteLambda(owner, completion as Continuation<Any?>)

    /**
     * Each call builds a fresh instance through create, so one OpenRouteLambda can be launched
     * more than once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as OpenRouteLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val route = Route.NavigationRequest(Screen.SelectAddressPopup.instance, null, null, 14)
        owner.navigate(route)
        return Unit
    }
}

/*
 * Adds an element to an accumulated context, in the operation shape CoroutineContext.fold expects.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext

internal object ContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return acc + element
    }
}

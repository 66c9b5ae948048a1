/*
 * Gives main-thread coroutine dispatchers common behaviour; subclasses supply dispatching and
 * their immediate variant, while this base fixes parallelism limits and naming.
 */
package app.coroutines.android

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlin.coroutines.CoroutineContext

/**
 * Base for main-thread dispatchers; timeouts are delegated to the default delay.
 */
abstract class MainDispatcher : MainCoroutineDispatcher(), Delay {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return DefaultDelay.invokeOnTimeout(timeMillis, block, context)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // Invalid counts throw in the check; any valid count returns this dispatcher unchanged.
        parallelism.checkParallelism()
        return this
    }

    override fun toString(): String {
        return toStringInternalImpl()
            ?: javaClass.simpleName + '@' + Integer.toHexString(System.identityHashCode(this))
    }

    /**
     * Narrowed so the immediate variant is also a MainDispatcher.
     */
    abstract override val immediate: MainDispatcher
}

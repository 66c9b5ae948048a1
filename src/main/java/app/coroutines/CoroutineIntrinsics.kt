/*
 * Reimplements coroutine start-up helpers, and the suppressions let it extend the standard
 * library's internal continuation classes. createCoroutineUnintercepted builds a not-yet-started
 * continuation for a suspend block with a receiver. intercepted routes a continuation through its
 * context's interceptor, and createSimpleCoroutine runs a block immediately. A block that is not a
 * compiled lambda gets wrapped in a small continuation whose invokeSuspend drives it; the
 * restricted base class is chosen when the completion's context is empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

open class CoroutineIntrinsics {
    companion object {
        @SinceKotlin("1.3")
        @JvmStatic
        fun <R, T> createCoroutineUnintercepted(
            receiver: R,
            completion: Continuation<T>,
            block: suspend R.() -> T
        ): Continuation<Unit> {
            // A compiled suspend lambda can already create a fresh state machine bound to a
            // receiver and completion, so it is used directly.
            if (block is BaseContinuationImpl) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            // Without a context a restricted continuation suffices; otherwise the context is carried along.
            val wrappedCompletion = if (context === EmptyCoroutineContext)
                object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                    private var label = 0
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            // The first resume starts the block with this wrapper as its
                            // continuation, and the block's return value, either its result or the
                            // suspended marker, goes back to the base class.
                            0 -> {
                                label = 1
                                result.getOrThrow() // Rethrow exception if trying to start with exception
                                (block as Function2<R, Continuation<Any?>, Any?>)(
                                    receiver,
                                    this
                                )
                            }

                            // A second resume carries the value the suspended block finished with;
                            // the label then moves to 2 so any further resume fails.
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }

                            else -> error("This coroutine had already completed")
                        }
                }
            else
                object : ContinuationImpl(completion as Continuation<Any?>, context) {
                    private var label = 0
                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (block as Function2<R, Continuation<Any?>, Any?>)(
                                    receiver,
                                    this
                                )
                            }

                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }

                            else -> error("This coroutine had already completed")
                        }
                }
            return wrappedCompletion as Continuation<Unit>
        }

        /**
         * Only a ContinuationImpl has a context interceptor to consult; any other continuation,
         * restricted ones included, comes back unchanged.
         */
        @SinceKotlin("1.3")
        @JvmStatic
        fun <T> intercepted(continuation: Continuation<T>): Continuation<T> =
            (continuation as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: continuation

        @PublishedApi
        @JvmStatic
        internal fun <R, T> createSimpleCoroutine(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ): Any? {
            // Invokes the block at once instead of returning a continuation, so the caller gets
            // either the block's result or the suspended marker, and the wrapper's invokeSuspend
            // passes any later outcome on to completion.
            val context = completion.context
            val wrappedCompletion: BaseContinuationImpl = if (context === EmptyCoroutineContext)
                object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
                }
            else
                object : ContinuationImpl(completion as Continuation<Any?>, context) {
                    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
                }
            return (block as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, wrappedCompletion)
        }
    }
}

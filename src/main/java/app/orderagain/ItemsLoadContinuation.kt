/*
 * Holds the suspended state of FetchOrderAgainUseCase.mapItemsSection: its fields save the lists,
 * iterator, destinations and counters between suspensions. When the coroutine resumes,
 * invokeSuspend stores the Result and calls mapItemsSection again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderagain

import com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [FetchOrderAgainUseCase.mapItemsSection]. */
internal class ItemsLoadContinuation(
    public val useCase: FetchOrderAgainUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public var list: List<Any?>? = null
    public var destination: Collection<Any?>? = null
    public var iterator: Iterator<Any?>? = null
    public var innerList: List<Any?>? = null
    public var innerDestination: Collection<Any?>? = null
    public var index: Int = 0
    public var count: Int = 0
    public var size: Int = 0
    public var offset: Int = 0
    public var `result`: Any? = null
    public var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.`result` = result
        // Sets the top bit of label to mark this call as a resume, per the Kotlin coroutine
        // convention, leaving the saved state in the low bits.
        label = label or 0x80000000.toInt()
        return useCase.mapItemsSection(null, 0, this)
    }
}

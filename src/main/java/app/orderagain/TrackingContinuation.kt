/*
 * Keeps the suspended state of FetchOrderAgainUseCase.mapProductGroup across suspensions: text
 * pieces such as prefix, suffix and caption, a transform, the product iteration with each
 * product's state, the section and model, inner destinations, counters and two Long values. On
 * resume, invokeSuspend stores the Result, flags label as a resume and calls mapProductGroup again
 * with this object as its continuation, which then carries on from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderagain

import app.cart.model.Product
import com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [FetchOrderAgainUseCase.mapProductGroup]. */
internal class TrackingContinuation(
    public val useCase: FetchOrderAgainUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public var position: Int = 0
    public var startValue: Long = 0L
    public var endValue: Long = 0L
    public var `result`: Any? = null
    public var label: Int = 0
    public var text: String? = null
    public var transform: Function2<Any?, Any?, Any?>? = null
    public var destination: Collection<Any?>? = null
    public var iterator: Iterator<Any?>? = null
    public var item: Any? = null
    public var product: Product? = null
    public var productState: Any? = null
    public var prefix: String? = null
    public var suffix: String? = null
    public var section: Any? = null
    public var caption: String? = null
    public var model: Any? = null
    public var innerDestination: Collection<Any?>? = null
    public var index: Int = 0
    public var count: Int = 0
    public var size: Int = 0
    public var offset: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.`result` = result
        // Setting the top bit of label tells mapProductGroup, by the Kotlin coroutine convention,
        // that this call resumes a suspension and does not start a fresh one.
        label = label or 0x80000000.toInt()
        return useCase.mapProductGroup(null, null, 0, null, this)
    }
}

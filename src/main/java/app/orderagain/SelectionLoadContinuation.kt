/*
 * Keeps the suspended state of FetchOrderAgainUseCase.mapCarouselSection between suspensions: the
 * section, list and iteration over products with their states, a Boolean flag, inner destinations
 * and counters such as total and step. On resume, invokeSuspend records the Result, flags label as
 * a resume and calls mapCarouselSection again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderagain

import app.cart.model.Product
import com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [FetchOrderAgainUseCase.mapCarouselSection]. */
internal class SelectionLoadContinuation(
    public val useCase: FetchOrderAgainUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public var `result`: Any? = null
    public var label: Int = 0
    public var section: Any? = null
    public var list: List<Any?>? = null
    public var destination: Collection<Any?>? = null
    public var iterator: Iterator<Any?>? = null
    public var product: Product? = null
    public var productState: Any? = null
    public var value: Any? = null
    public var item: Any? = null
    public var innerDestination: Collection<Any?>? = null
    public var flag: Boolean = false
    public var index: Int = 0
    public var count: Int = 0
    public var size: Int = 0
    public var offset: Int = 0
    public var position: Int = 0
    public var total: Int = 0
    public var step: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.`result` = result
        // The top bit of label marks a resume under the Kotlin coroutine convention; the lower
        // bits still hold the saved state.
        label = label or 0x80000000.toInt()
        return useCase.mapCarouselSection(null, false, this)
    }
}

/*
 * Keeps the suspended state of FetchOrderAgainUseCase.mapPlainSection between suspensions: the
 * section, two transforms, the product iteration with each product's state, inner collections,
 * counters and two Long values. On resume, invokeSuspend stores the Result, flags label as a
 * resume and calls mapPlainSection again with this object as its continuation, so that the
 * function carries on from the state saved in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderagain

import app.cart.model.Product
import com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [FetchOrderAgainUseCase.mapPlainSection]. */
internal class ProductTilesThreeContinuation(
    public val useCase: FetchOrderAgainUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public var startValue: Long = 0L
    public var endValue: Long = 0L
    public var `result`: Any? = null
    public var label: Int = 0
    public var section: Any? = null
    public var transform: Function2<Any?, Any?, Any?>? = null
    public var secondTransform: Function2<Any?, Any?, Any?>? = null
    public var destination: Collection<Any?>? = null
    public var iterator: Iterator<Any?>? = null
    public var product: Product? = null
    public var productState: Any? = null
    public var value: Any? = null
    public var element: Any? = null
    public var entry: Any? = null
    public var name: String? = null
    public var innerDestination: Collection<Any?>? = null
    public var index: Int = 0
    public var count: Int = 0
    public var size: Int = 0
    public var offset: Int = 0
    public var position: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the Result whole, success or failure, for mapPlainSection to read when it is
        // re-entered.
        this.`result` = result
        label = label or 0x80000000.toInt()
        return useCase.mapPlainSection(null, null, null, this)
    }
}

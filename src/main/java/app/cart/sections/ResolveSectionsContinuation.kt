// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.sections

import app.cart.model.SubCollection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state of the suspending CartSectionBuilder.buildDealsSections. Its lists, iterator and
 * counters are kept here across suspension points.
 */
internal class ResolveSectionsContinuation(
  val owner: CartSectionBuilder,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var items: List<*>? = null
  public var sections: List<*>? = null
  public var remaining: List<*>? = null
  public var current: Any? = null
  public var iterator: Iterator<*>? = null
  public var subCollection: SubCollection? = null
  public var index: Int = 0
  public var count: Int = 0
  public var stateBits: Int = 0
  public var result: Any? = null

  /**
   * Keeps the raw resume value, including a wrapped failure, and sets the sign bit of stateBits.
   * It then re-enters buildDealsSections with this continuation so the method continues from its
   * saved step.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    stateBits = stateBits or Int.MIN_VALUE
    return owner.buildDealsSections(null, null, this)
  }
}

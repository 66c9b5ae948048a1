// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.sections

import app.swimlane.HeadingState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state of the suspending CartSectionBuilder.addBundlesSection. Its lists, iterator,
 * counters and long timing fields survive each suspension here.
 */
internal class LoadPagesContinuation(
  val owner: CartSectionBuilder,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var sections: List<*>? = null
  public var route: HeadingState? = null
  public var collections: List<*>? = null
  public var iterator: Iterator<*>? = null
  public var remaining: List<*>? = null
  public var startTime: Long = 0L
  public var elapsedTime: Long = 0L
  public var timeout: Long = 0L
  public var index: Int = 0
  public var stateBits: Int = 0
  public var result: Any? = null

  /**
   * Records the raw resume value, which is the failure wrapper when the awaited call failed. It
   * marks stateBits with its sign bit and re-enters addBundlesSection with this continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    stateBits = stateBits or Int.MIN_VALUE
    return owner.addBundlesSection(null, null, this)
  }
}

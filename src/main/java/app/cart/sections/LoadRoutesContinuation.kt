// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.sections

import app.cart.model.SubCollection
import app.swimlane.HeadingState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state of the suspending CartSectionBuilder.addDealsForYouSection. Its locals are kept here
 * between suspensions.
 */
internal class LoadRoutesContinuation(
  val owner: CartSectionBuilder,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var items: List<*>? = null
  public var subCollection: SubCollection? = null
  public var route: HeadingState? = null
  public var sections: List<*>? = null
  public var offset: Long = 0L
  public var index: Int = 0
  public var stateBits: Int = 0
  public var result: Any? = null

  /**
   * Stores the raw resume value and sets the high bit of stateBits while keeping the step bits
   * below it. It then resumes addDealsForYouSection by calling it with this continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    stateBits = stateBits or Int.MIN_VALUE
    return owner.addDealsForYouSection(null, null, this)
  }
}

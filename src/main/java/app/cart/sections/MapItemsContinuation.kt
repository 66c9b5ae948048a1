// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.sections

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

/**
 * Saved state of the suspending CartSectionBuilder.addCollectionCards. It keeps the item list, the
 * mapper and the loop index.
 */
internal class MapItemsContinuation(
  val owner: CartSectionBuilder,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var items: List<*>? = null
  public var mapper: Function1<*, *>? = null
  public var index: Int = 0
  public var stateBits: Int = 0
  public var result: Any? = null

  /**
   * Saves the raw resume value, ORs Int.MIN_VALUE into stateBits, and re-enters addCollectionCards
   * with this continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    stateBits = stateBits or Int.MIN_VALUE
    return owner.addCollectionCards(null, null, 0, null, this)
  }
}

// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.sections

import app.cart.model.Collection as Collection2
import app.cart.model.SubCollection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Saved state of the suspending CartSectionBuilder.buildAllSections. Its locals, including nested
 * collection and sub-collection iterators, are kept here so the method can resume mid-loop.
 */
internal class ComputeLayoutContinuation(
  val owner: CartSectionBuilder,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var items: List<*>? = null
  public var sections: List<*>? = null
  public var rows: List<*>? = null
  public var remaining: List<*>? = null
  /**
   * Ref.IntRef boxes an Int that a closure such as IntRefAdder can update in place. Holding the
   * box here keeps that shared count alive across suspension.
   */
  public var rowCounter: Ref.IntRef? = null
  public var itemCounter: Ref.IntRef? = null
  public var collectionIterator: Iterator<*>? = null
  public var collection: Collection2? = null
  public var subCollectionIterator: Iterator<*>? = null
  public var subCollection: SubCollection? = null
  public var rowIndex: Int = 0
  public var columnIndex: Int = 0
  public var cellIndex: Int = 0
  public var tileIndex: Int = 0
  public var count: Int = 0
  public var stateBits: Int = 0
  public var result: Any? = null

  /**
   * Keeps the raw resume value, sets the sign bit of stateBits to flag a resumption, and calls
   * buildAllSections again with this continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    stateBits = stateBits or Int.MIN_VALUE
    return owner.buildAllSections(null, null, this)
  }
}

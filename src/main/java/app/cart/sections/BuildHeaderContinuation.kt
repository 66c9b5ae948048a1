// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.sections

import app.cart.model.Product
import app.cart.model.SubCollection
import app.navigation2.TrackingSection
import ageverification2.AgeGateway
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state of the suspending CartSectionBuilder.mapCollectionCards. Its fields hold that
 * method's locals between suspension points, so each resume can continue from where the method
 * stopped.
 */
internal class BuildHeaderContinuation(
  val owner: CartSectionBuilder,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var subCollection: SubCollection? = null
  public var title: String? = null
  public var trackingSection: TrackingSection? = null
  public var cards: Collection<*>? = null
  public var iterator: Iterator<*>? = null
  public var product: Product? = null
  public var ageGateway: AgeGateway? = null
  public var current: Any? = null
  public var mapped: Any? = null
  public var destination: Collection<*>? = null
  public var index: Int = 0
  public var size: Int = 0
  public var offset: Int = 0
  public var limit: Int = 0
  public var flags: Int = 0
  public var count: Int = 0
  /**
   * Resume label. The lower bits record the step the method reached, and the sign bit set in
   * invokeSuspend marks the call as a resumption.
   */
  public var stateBits: Int = 0
  public var result: Any? = null

  /**
   * Stores the raw resume value (a failure stays wrapped rather than thrown) and ORs Int.MIN_VALUE
   * into stateBits without touching its lower bits. It then re-enters mapCollectionCards with this
   * continuation.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    stateBits = stateBits or Int.MIN_VALUE
    return owner.mapCollectionCards(null, 0, null, null, this)
  }
}

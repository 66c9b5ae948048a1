/*
 * Keeps a record of which SKUs the user has already been told exceed their multi-buy (MDQ) limit,
 * and removes records once they no longer apply. On construction it starts a collector on the IO
 * dispatcher that runs on each cart change: it rereads the cart, clears every record if the cart
 * is empty, and deletes the record of any item whose count no longer exceeds its limit. addToCart
 * stores a record, and checkCartLimit returns true only when no record exists and the count is
 * above the limit.
 */
package app.cart6

import app.cart.SyncSource
import app.di.AddressFormConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mdq.acknowledge.AcknowledgeDao
import mdq.acknowledge.MdqAcknowledgeEntity

class CartRepositoryImpl(
  private val cartRepository: SyncSource,
  private val configProvider: AddressFormConfig,
  private val cartStore: AcknowledgeDao
) : CartOperations {

  init {

    CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
      // collectLatest cancels an unfinished pass when a newer change arrives.
      cartRepository.changes().collectLatest {
        val cartItems = cartRepository.readCache()
        if (cartItems.isEmpty()) {
          cartStore.deleteAll()
        }

        val allAcknowledgedItems = cartStore.getAll()

        allAcknowledgedItems.forEach { acknowledgement ->
          val item = cartItems.firstOrNull { it.sku == acknowledgement.sku }
          val mdq = item?.price?.discount?.maxDiscountQuantity
          // Records are kept for SKUs that are no longer in the cart or that have no limit.
          if (item != null && mdq != null) {
            // With a limit of 3 and a count of 3, the record is deleted, so a later count of 4
            // makes checkCartLimit return true again.
            if (mdq >= item.count) {
              withContext(Dispatchers.IO) {
                cartStore.deleteBySku(acknowledgement.sku)
              }
            }
          }
        }
      }
    }
  }

  override suspend fun addToCart(sku: String) =
      withContext(Dispatchers.IO) { cartStore.insert(MdqAcknowledgeEntity(sku)) }

  override suspend fun checkCartLimit(sku: String, count: Long, maxDiscountQuantity: Int): Boolean {
    val entity = cartStore.findBySku(sku)

    if (entity != null) {
      return false
    }

    if (count > maxDiscountQuantity) {
      return true
    }

    return false
  }
}

/*
 * Records a checkout snapshot. checkout gets the current cart from the billing client and stops if
 * it gets none. Otherwise it collects the delivery address, the catalog entries for the cart's
 * SKUs with cart quantities applied, a serialized pixel payload, and the ad decision and ad group
 * IDs for those SKUs. It then stores all of this as one CartDetailsEntity through the DAO, and
 * loadCartWithPrices provides the catalog step.
 */
package app.cart5

import ads.AdsRepository
import address3.Address
import address3.AddressRepository
import app.cart.model.Product
import app.cart.remote.BillingClient
import app.cart3.CartProduct
import app.cart4.PageSource
import app.cartdetails.CartDetailsDao
import app.cartdetails.CartDetailsEntity
import tracking2.ProductSerializer

class CheckoutUseCase(
    private val remoteCartRepository: BillingClient,
    private val productRepository: PageSource,
    private val adsRepository: AdsRepository,
    private val addressRepository: AddressRepository,
    private val cartDetailsDao: CartDetailsDao,
) {

    /**
     * Загружает полный каталог по коллекции товаров корзины и
     * помечает каждый продукт количеством из корзины.
     */
    suspend fun loadCartWithPrices(
        items: ArrayList<CartProduct>
    ): List<Product> {
        val skus = ArrayList(items.map(CartProduct::productSKU))
        return productRepository.mergePages(skus)
            .map {
                // Quantity comes from the first cart item with the same SKU, and a product with no
                // matching item gets 0; if two items share a SKU, the later item's quantity is
                // ignored.
                val quantity =
                    items
                        .firstOrNull { cartProduct ->
                            cartProduct.productSKU == it.sku
                        }?.quantity ?: 0
                it.copy(legacyId = "0", quantity = quantity.toLong())
            }
    }

    suspend fun checkout(
        deliveryEta: Int?,
        paymentMethod: String?,
        timeSlot: TimeSlotWrapper?
    ) {
        // A null result ends checkout early with nothing written to the DAO.
        val ipCart = remoteCartRepository.isEligible(false)
        if (ipCart == null) {
            return
        }
        val skus = ArrayList(ipCart.cartProducts.map(CartProduct::productSKU))
        val address: Address? = addressRepository.loadAddresses()
        val catalog = loadCartWithPrices(ipCart.cartProducts)
        val facebookPixelContent = ProductSerializer.toFacebookJson(
            products = catalog,
            isPurchase = false
        )
        val adDecisionIds = adsRepository.getCandidatesDecisionIds(skus)
        val adGroupIds = adsRepository.getAdGroupIds(skus)
        // Only a loaded address flagged as outdoors gives meeting_point; a null address falls
        // through to address.
        val deliveryMethod = if (address?.isOutdoors == true) {
            "meeting_point"
        } else {
            "address"
        }

        cartDetailsDao.insertCart(
            CartDetailsEntity(
                cartId = ipCart.id,
                products = skus,
                deliveryEta = deliveryEta,
                fbContent = facebookPixelContent,
                paymentMethod = paymentMethod,
                adDecisionIds = adDecisionIds,
                adGroupIds = adGroupIds,
                deliveryType = deliveryMethod,
                isPlannedDelivery = timeSlot?.isPlanned,
                timeSlotStart = timeSlot?.start,
                timeSlotEnd = timeSlot?.end,
            )
        )
    }
}

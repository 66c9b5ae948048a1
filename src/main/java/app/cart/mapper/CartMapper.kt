/*
 * Turns the cart API's CartDto into the domain RemoteCart. toCart builds each price with toMoney,
 * which converts a cent amount to a two-decimal amount. It uses toMoneyOrZero where a price may be
 * absent, and priceFor to pick a price out of the additional info list by type. Lists and maps are
 * copied into new ArrayList and LinkedHashMap instances.
 */
package app.cart.mapper

import app.cart3.CartCampaign
import app.cart3.CartFee
import app.cart3.CartPrice
import app.cart3.CartPromotions
import app.cart3.CartProduct
import app.cart3.CartState
import app.cart3.RemoteCart
import app.cart3.RemoteCartOrder
import com.melvotec.consumer.api.cart.impl.dto.CartAdditionalInfoDto
import com.melvotec.consumer.api.cart.impl.dto.CartDto
import com.melvotec.consumer.api.cart.impl.dto.CartPriceDto
import java.math.BigDecimal

object CartMapper {

    // No entry of that type means no price; an entry without a price object is a backend error.
    fun priceFor(status: String, list: List<CartAdditionalInfoDto>?): CartPrice? {
        // A null list counts as no entry, and when several entries share the type only the first
        // is used.
        val info = list?.firstOrNull { it.type == status } ?: return null
        // Throws IllegalArgumentException with this message when the matching entry has no price.
        val price = requireNotNull(info.price) {
            "additionalInfo.type is `${status}` but price object could not found. Backend must be broken."
        }
        return toMoney(price)
    }

    fun toMoney(dto: CartPriceDto): CartPrice {
        val currency = dto.currency
        // Converts cents to units: 1999 becomes 19.99, and 500 becomes 5 and then 5.00. For an
        // integer cent amount, dividing by 100 always terminates and leaves at most two decimals,
        // so setScale(2) never needs rounding.
        val amount = dto.centAmount.toBigDecimal().divide(BigDecimal(100)).setScale(2)
        return CartPrice(amount, currency)
    }

    /**
     * A missing price becomes 0.00 in EUR, whatever currency the rest of the cart uses.
     */
    fun toMoneyOrZero(dto: CartPriceDto?): CartPrice = dto?.let { toMoney(it) }
        ?: CartPrice(BigDecimal.ZERO.setScale(2), "EUR")

    fun toCart(dto: CartDto): RemoteCart {
        dto.apply {
            // The discount is always made negative whatever sign the backend sends, so 5.00 and
            // -5.00 both become -5.00; no discount gives CartPrice.ZERO.
            val discount = dto.discount?.let { toMoney(it) }?.let { CartPrice(amount = it.amount.abs().negate(), currency = it.currency) }
                ?: CartPrice.ZERO
            // Fees are keyed by type in first-seen order, and a repeated type keeps its first
            // position but takes the last entry's name and price. A null first-order or high-value
            // flag reads as false. The state strings match case-sensitively, so anything other
            // than Paid or Ordered maps to Active. Each subscriber saving is null when additional
            // info has no entry of its type.
            return RemoteCart(
                id = id,
                cartProducts = ArrayList(lines.map { cartProduct -> CartProduct(cartProduct.productSku, cartProduct.quantity) }),
                discount = discount,
                subtotalPrice = toMoney(subTotalPrice),
                totalPrice = toMoney(totalPrice),
                fees = LinkedHashMap(fees.associate { it.type to CartFee(it.name, toMoney(it.price)) }),
                riderTip = toMoneyOrZero(riderTip),
                recyclingDeposit = toMoneyOrZero(recyclingDeposit),
                voucherCode = voucherCode,
                remoteCartOrder = order?.let {
                    // The order DTO carries no paid or cancelled flag or tracking url: false, false, none.
                    RemoteCartOrder(
                        it.id,
                        it.number,
                        it.state,
                        false,
                        false,
                        null,
                        it.firstOrder == true,
                        it.isHighValueFirstOrder == true,
                        it.userCategory
                    )
                },
                hubSlug = hubSlug.orEmpty(),
                city = shippingAddress.city,
                countryCode = shippingAddress.country,
                cartState = when (state) {
                    "Paid" -> CartState.Paid
                    "Ordered" -> CartState.Ordered
                    else -> CartState.Active
                },
                postCode = shippingAddress.postalCode,
                note = "",
                promotions = promotions?.let {
                    // A missing promotions object, or one with no campaigns, gives null promotions
                    // rather than an empty CartPromotions. Each campaign keeps its line items'
                    // SKUs in order.
                    it.campaigns.map { campaign ->
                        CartCampaign(
                            campaign.id,
                            campaign.label,
                            ArrayList(campaign.lineItems.map { it.productSku })

                        )
                    }.takeIf { it.isNotEmpty() }?.let { CartPromotions(ArrayList(it)) }
                },
                savedDeliveryFeeForSubscriber = priceFor("saved_delivery_fee_subscriber", additionalInfo),
                savedPriorityFeeForSubscriber = priceFor("saved_priority_delivery_fee_subscriber", additionalInfo),
                discountedDeliveryFee = discountedDeliveryFee?.let { toMoney(it) },
                totalSaving = savings?.total?.let { toMoney(it) }
            )
        }
    }
}

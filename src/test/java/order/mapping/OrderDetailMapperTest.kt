/*
 * Checks toOrderDetails on an order history reply parsed by a plain Moshi adapter, with no server
 * or Android runtime involved. The order helper fills one order's JSON from five parameters, so
 * the two orders in the reply differ only in number, status, delivery state, discount and
 * entrance. The first has a positive discount, a known state and an entrance; the second a
 * negative discount, an unknown state and an empty entrance.
 */
package order.mapping

import app.order.DeliveryState
import com.melvotec.consumer.library.velvalor.dto.order.OrderHistoryDto
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The order history reply as the order list reads it: a discount always shows as negative, the
 * status decides "delivered", an unknown delivery state falls back to Confirmation, the doorbell
 * name, entrance and floor join into one line with empty parts left out, and fees key by type.
 */
class OrderDetailMapperTest {

    /**
     * Every other field, including a single line with sku-1 and a single delivery fee, is fixed,
     * so the checks on skus and fee keys hold for either order.
     */
    private fun order(number: String, status: String, state: String, discount: String, entrance: String) = """
        {"id":"o-$number","number":"$number","created":"2026-12-01T10:00:00Z","tracking_client_id":"t",
         "status":"$status","subtotal":{"currency":"EUR","amount":"12.00"},
         "discount":{"currency":"EUR","amount":"$discount"},"total":{"currency":"EUR","amount":"10.00"},
         "lines":[{"id":"l1","quantity":2,"total_price":{"currency":"EUR","amount":"4.00"},
           "product_name":"Milk","product_sku":"sku-1","thumbnail":null,"unit_price":{"currency":"EUR","amount":"2.00"}}],
         "shipping_address":{"tag":"home","city":"Berlin","country":"DE","first_name":"Anna","last_name":"Berger",
           "phone":"+49","postal_code":"10115","street_address_1":"Main St 1","name_on_doorbell":"Berger",
           "entrance":"$entrance","floor_number":"3","comment":"","is_elevator_available":false},
         "hub_details":{"slug":"de_ber","city":"Berlin","country":"DE"},"delivery_state":"$state",
         "fees":[{"type":"delivery","name":"Delivery","price":{"currency":"EUR","amount":"1.50"}}]}
    """

    @Test
    fun historyMapsToOrderDetails() {
        val json = """{"orders":[${order("1", "DELIVERED", "DELIVERED", "5.00", "B")},${order("2", "PLACED", "SOMETHING_NEW", "-5.00", "")}]}"""
        // fromJson's result is nullable, so the !! makes a reply that parses to null fail here.
        val orders = Moshi.Builder().build().adapter(OrderHistoryDto::class.java).fromJson(json)!!.toOrderDetails()

        // Destructuring takes the two orders in the order the reply lists them.
        val (delivered, open) = orders
        assertTrue(delivered.isDelivered)
        assertEquals(DeliveryState.Delivered, delivered.deliveryState)
        assertFalse(open.isDelivered)
        assertEquals(DeliveryState.Confirmation, open.deliveryState)
        // The input amounts 5.00 and -5.00 both come out as -5.00, so the sign given by the server
        // does not matter.
        assertEquals(BigDecimal("-5.00"), delivered.discount.amount)
        assertEquals(BigDecimal("-5.00"), open.discount.amount)
        // Doorbell name, entrance and floor are joined with " / "; the second order's empty
        // entrance is dropped rather than leaving an empty slot between separators.
        assertEquals("Berger / B / 3", delivered.addressFieldsInfo)
        assertEquals("Berger / 3", open.addressFieldsInfo)
        assertEquals(listOf("sku-1"), delivered.productWrappers.map { it.sku })
        assertEquals(setOf("delivery"), delivered.fees.keys)
    }
}

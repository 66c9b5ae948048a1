/*
 * The two reasons the missing-address sheet opens; each picks the sheet's title and message, and
 * toString gives its bare name.
 */
package app.checkout.missingaddress

sealed class DeliveryAddressStatus {
    data object NoAddress : DeliveryAddressStatus() {
        override fun toString(): String {
            return "NoAddress"
        }
    }

    data object NotInDeliveryArea : DeliveryAddressStatus() {
        override fun toString(): String {
            return "NotInDeliveryArea"
        }
    }
}

/*
 * Maps each UpiMode variant to its PaymentMode constant through an exhaustive when.
 */
package payment.upi

fun UpiMode.toPaymentMode(): PaymentMode {
    return when (this) {
        is UpiMode.Intent -> PaymentMode.INTENT
        UpiMode.Vpa -> PaymentMode.VPA
        UpiMode.Qr -> PaymentMode.QR
    }
}

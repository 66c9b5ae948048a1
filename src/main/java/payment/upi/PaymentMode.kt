package payment.upi

/**
 * Each value corresponds to one UpiMode variant through toPaymentMode.
 */
enum class PaymentMode {
    INTENT, // app based
    VPA, // virtual payment address
    QR, // qr code
}

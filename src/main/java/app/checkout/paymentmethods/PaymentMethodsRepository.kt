/*
 * Contract for fetching payment methods, with failure carried in a Result instead of thrown.
 */
package app.checkout.paymentmethods

interface PaymentMethodsRepository {
    suspend fun fetchPaymentMethods(): Result<PaymentMethods>
}

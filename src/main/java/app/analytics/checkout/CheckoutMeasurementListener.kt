/*
 * Declares the analytics hooks the checkout calls: timed measurements for payment flow steps,
 * delivery options, voucher loading and voucher apply, plus session calls, checkout start and
 * finish, parameter tracking and warning or error reports. Each measured area has a start call, an
 * end call taking an error message or provider name, and a stop or cancel call.
 */
package app.analytics.checkout

import com.melvotec.consumer.checkout.DeliveryOptionsMeasurementStep
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.VoucherApplyMeasurementStep
import com.melvotec.consumer.checkout.VouchersLoadMeasurementStep

interface CheckoutMeasurementListener {
    fun trackPaymentFlowStep(step: PaymentFlowStep)
    /**
     * Every field except isSuccessful may be null, so implementations must accept missing
     * values.
     */
    fun trackCheckoutDetails(
        paymentMethod: String?,
        checkoutSessionId: String?,
        componentName: String?,
        errorMessage: String?,
        isSuccessful: Boolean,
    )

    fun startDeliveryOptionsMeasurement(step: DeliveryOptionsMeasurementStep)
    /**
     * Delivery options end with a provider name instead of an error message.
     */
    fun endDeliveryOptionsMeasurement(step: DeliveryOptionsMeasurementStep, providerName: String?)
    fun stopDeliveryOptionsMeasurement(step: DeliveryOptionsMeasurementStep)

    fun startSession()
    fun endSession()
    fun clearSession()
    fun reportWarning(message: String?)
    fun reportError(message: String?)
    fun resetMeasurements()

    /**
     * Values in params may be null, so implementations must accept missing entries.
     */
    fun trackCheckoutParams(params: Map<String, Any?>)
    fun startCheckout()
    fun finishCheckout()
    fun startPaymentFlowStep(step: PaymentFlowStep)
    fun endPaymentFlowStep(step: PaymentFlowStep, errorMessage: String?)
    fun trackPaymentResult(
        paymentMethod: String?,
        checkoutSessionId: String?,
        componentName: String?,
    )

    fun startVouchersLoadMeasurement(step: VouchersLoadMeasurementStep)
    fun endVouchersLoadMeasurement(step: VouchersLoadMeasurementStep, errorMessage: String?)
    fun stopVouchersLoadMeasurement(step: VouchersLoadMeasurementStep)

    fun startVoucherApplyMeasurement(step: VoucherApplyMeasurementStep)
    fun endVoucherApplyMeasurement(step: VoucherApplyMeasurementStep, errorMessage: String?)
    fun cancelVoucherApplyMeasurement(step: VoucherApplyMeasurementStep)

    fun flush()

    fun setAnalyticsEnabled(enabled: Boolean)
}

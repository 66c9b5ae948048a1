/*
 * Forwards checkout measurement callbacks to four injected event logs. Payment flow steps, payment
 * recovery events and the checkout summary go to paymentFlowService, while delivery options,
 * voucher apply and voucher loading steps go to their own logs. paymentFlowService also holds
 * shared state: pendingReason, pendingDetails and pendingCount are written by reportWarning,
 * reportError and setAnalyticsEnabled, and are read later by reportPaymentEvent and
 * finishCheckout. A value must be stored before one of those reports runs if it is to appear in
 * it.
 */
package app.analytics.checkout

import com.melvotec.consumer.checkout.DeliveryOptionsMeasurementStep
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.VoucherApplyMeasurementStep
import com.melvotec.consumer.checkout.VouchersLoadMeasurementStep

class CheckoutMeasurement(
    val paymentFlowService: PendingEventLog,
    val deliveryOptionsService: InfoEventLog,
    val voucherApplyService: WarningEventLog,
    val vouchersLoadService: DeferredEventLog
) : CheckoutMeasurementListener {
    override fun cancelVoucherApplyMeasurement(step: VoucherApplyMeasurementStep) {
        voucherApplyService.cancelStep(step.name)
    }

    override fun clearSession() {
        paymentFlowService.pendingCount++
    }

    override fun startPaymentFlowStep(step: PaymentFlowStep) {
        paymentFlowService.endStep(step.name)
    }

    /**
     * Only non-null arguments become keys, so a missing value is left out rather than sent as
     * null; with paymentMethod "card" and the other two null, the map holds only
     * payment_method=card before reportPaymentEvent merges it.
     */
    override fun trackPaymentResult(paymentMethod: String?, cartId: String?, paymentComponentType: String?) {
        reportPaymentEvent("payment_recovery_started", buildMap {
            paymentMethod?.let { put("payment_method", it) }
            cartId?.let { put("cart_id", it) }
            paymentComponentType?.let { put("payment_component_type", it) }
        })
    }

    override fun trackCheckoutDetails(
        paymentMethod: String?,
        cartId: String?,
        paymentComponentType: String?,
        failureReason: String?,
        isSuccess: Boolean
    ) {
        reportPaymentEvent("payment_recovery_finished", buildMap {
            paymentMethod?.let { put("payment_method", it) }
            cartId?.let { put("cart_id", it) }
            paymentComponentType?.let { put("payment_component_type", it) }
            // is_success is added on every call, while failure_reason appears only when it is
            // non-null.
            put("is_success", isSuccess)
            failureReason?.let { put("failure_reason", it) }
        })

        // On failure both steps are failed with the same text, ProcessPayment first, and only then
        // is the summary reported; a null failureReason yields "PaymentRecoveryFailed: null".
        if (!isSuccess) {
            endPaymentFlowStep(PaymentFlowStep.ProcessPayment, "PaymentRecoveryFailed: $failureReason")
            endPaymentFlowStep(PaymentFlowStep.StartCheckout, "PaymentRecoveryFailed: $failureReason")
            finishCheckout()
        }
    }

    override fun endPaymentFlowStep(step: PaymentFlowStep, result: String?) {
        paymentFlowService.failStep(step.name, result)
    }

    override fun trackPaymentFlowStep(step: PaymentFlowStep) {
        paymentFlowService.startStep(step.name)
    }

    /**
     * Kept until overwritten; passing null removes order_value from the next finishCheckout
     * report.
     */
    override fun reportError(message: String?) {
        paymentFlowService.pendingDetails = message
    }

    /**
     * The stored reason feeds the payment_method key in both finishCheckout and
     * reportPaymentEvent; passing null drops that key.
     */
    override fun reportWarning(reason: String?) {
        paymentFlowService.pendingReason = reason
    }

    override fun finishCheckout() {
        // Each key is included only when its source is set: with pendingReason null,
        // pendingDetails "x" and pendingCount 0, the map is just order_value=x.
        paymentFlowService.reportElapsed(
            buildMap<String, Any> {
                paymentFlowService.pendingReason?.let { put("payment_method", it) }
                paymentFlowService.pendingDetails?.let { put("order_value", it) }
                paymentFlowService.pendingCount.takeIf { it > 0 }?.let { put("attempt", it) }
            }
        )
    }

    fun reportPaymentEvent(eventName: String, builder: Map<String, Any>) {
        // LinkedHashMap keeps insertion order, so payment_method stays the first key even when the
        // builder replaces its value.
        val info = LinkedHashMap<String, Any>()
        this@CheckoutMeasurement.paymentFlowService.pendingReason?.let {
            info["payment_method"] = it
        }

        // Event-specific values override the stored payment method.
        info.putAll(builder)
        // The whole attribute map is nested under one "info" key rather than passed flat.
        this@CheckoutMeasurement.paymentFlowService.flinkLogger.info(eventName, mapOf(Pair("info", info)))
    }

    override fun startDeliveryOptionsMeasurement(step: DeliveryOptionsMeasurementStep) {
        deliveryOptionsService.startStep(step.name)
    }

    override fun endDeliveryOptionsMeasurement(step: DeliveryOptionsMeasurementStep, result: String?) {
        deliveryOptionsService.failStep(step.name, result)
    }

    override fun startVouchersLoadMeasurement(step: VouchersLoadMeasurementStep) {
        vouchersLoadService.startStep(step.name)
    }

    override fun stopDeliveryOptionsMeasurement(step: DeliveryOptionsMeasurementStep) {
        deliveryOptionsService.endStep(step.name)
    }

    override fun stopVouchersLoadMeasurement(step: VouchersLoadMeasurementStep) {
        vouchersLoadService.endStep(step.name)
    }

    override fun endVouchersLoadMeasurement(step: VouchersLoadMeasurementStep, result: String?) {
        vouchersLoadService.failStep(step.name, result)
    }

    override fun startCheckout() {
        deliveryOptionsService.start()
    }

    /**
     * Unlike finishCheckout, this passes the caller's map to reportElapsed unchanged, null values
     * included.
     */
    override fun trackCheckoutParams(builder: Map<String, Any?>) {
        deliveryOptionsService.reportElapsed(builder)
    }

    override fun startVoucherApplyMeasurement(step: VoucherApplyMeasurementStep) {
        voucherApplyService.startStep(step.name)
    }

    override fun endVoucherApplyMeasurement(step: VoucherApplyMeasurementStep, result: String?) {
        voucherApplyService.failStep(step.name, result)
    }

    override fun startSession() {
        voucherApplyService.start()
    }

    override fun endSession() {
        vouchersLoadService.reportElapsed(emptyMap())
    }

    override fun resetMeasurements() {
        vouchersLoadService.reset()
    }

    override fun flush() {
        voucherApplyService.reportElapsed(emptyMap())
    }

    /**
     * reset runs on every call, but pendingCount is zeroed only when enabling.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) {
        paymentFlowService.reset()
        if (enabled) {
            paymentFlowService.pendingCount = 0
        }
    }
}

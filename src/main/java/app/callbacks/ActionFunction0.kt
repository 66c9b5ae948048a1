/*
 * Wraps three zero-argument callbacks as Function0 objects: one sends a fixed OTP channel
 * selection event, one signals the payment flow's events stream, and one reads a required product
 * detail from arguments.
 */
package app.callbacks

import app.navigation2.ProductDetail
import app.preorder.outofstock.ProductImpressionDialogFragment
import k4.PaymentFlow

class WhatsappChannelAction(
    private val onEvent: (ViewEvent) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onEvent(OtpChannelSelected("whatsapp"))
    }
}

class Action(
    private val instance: PaymentFlow,
) : Function0<Unit> {

    override fun invoke() {
        instance
            .events
            .tryEmit(Unit)
    }
}

class Payload(
    private val instance: ProductImpressionDialogFragment,
) : Function0<ProductDetail> {

    override fun invoke(): ProductDetail {
        val arguments = instance.requireArguments()

        // A missing entry under this key fails with IllegalStateException instead of returning
        // null.
        return arguments
            .getParcelable<ProductDetail>(
                "KEY_PRODUCT_TRACKING_ORIGIN"
            )
                ?: error("Required value was null.")
    }
}

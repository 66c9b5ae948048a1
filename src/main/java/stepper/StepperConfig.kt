package stepper

import app.checkout2.DeliveryState

/**
 * State of the product tiles' Compose stepper (app.action2.StepperItem): the count in the cart,
 * the most that can be added, whether it takes taps, the out-of-stock experiment, and the reason
 * taps are blocked (a set [deliveryState] turns plus into an Abandon decision).
 */
data class StepperConfig(
    val count: Long,
    val maxCount: Long,
    val mode: Mode = Mode.Default,
    val cartItemAction: LabelType = LabelType.CONTROL,
    val isTextDisabled: Boolean = false,
    val dontShowOOS: Boolean? = null,
    val deliveryState: DeliveryState? = null,
    val minCount: Long = 0L,
    val isPrimary: Boolean? = null,
) {
    enum class Mode { Default, Disabled }
}

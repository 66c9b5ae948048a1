package com.melvotec.consumer.component.stepper

import pricetag.PriceTag

/**
 * What a stepper shows: the count (0..maxLimit), its look, and the price tag of a product whose
 * quantity changes go to the listener instead of the stepper.
 */
data class StepperState(
    val count: Long,
    val maxLimit: Long,
    val style: StepperStyle = StepperStyle.Default,
    val priceTag: PriceTag? = null,
) {
    /**
     * Default always shows the -/count/+ row; Textual shows an "Add" button while the count is 0;
     * Disabled shows the row with its buttons off.
     */
    enum class StepperStyle {
        Default,
        Textual,
        Disabled,
    }
}

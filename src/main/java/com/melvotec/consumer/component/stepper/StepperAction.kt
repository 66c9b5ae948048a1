package com.melvotec.consumer.component.stepper

import pricetag.PriceTag
import pricetag.PriceTagAction

/** What a stepper reports to its listener. */
sealed class StepperAction {
    /** The count settled at a new value. */
    data class CountUpdated(val count: Long) : StepperAction()

    /** Plus was tapped at the limit; the count stays. */
    data class PlusClicked(val count: Long) : StepperAction()

    /** A tap on a product with a price tag (out of stock), handed on instead of counted. */
    data class UpdateOosCount(val priceTag: PriceTag, val action: PriceTagAction) : StepperAction()
}

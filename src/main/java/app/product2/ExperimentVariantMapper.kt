/*
 * Maps each OosExperimentVariant to the LabelType of the same name; a new variant needs its own
 * case here.
 */
package app.product2

import app.cart.model.OosExperimentVariant
import stepper.LabelType

fun OosExperimentVariant.toSheetVariant(): LabelType =
    when (this) {
        OosExperimentVariant.BOTTOM_SHEET -> LabelType.BOTTOM_SHEET
        OosExperimentVariant.LABEL_AND_BOTTOM_SHEET -> LabelType.LABEL_AND_BOTTOM_SHEET
        OosExperimentVariant.CONTROL -> LabelType.CONTROL
    }

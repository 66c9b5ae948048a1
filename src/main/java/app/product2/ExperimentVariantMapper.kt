package app.product2

import app.cart.model.OosExperimentVariant
import app.sync.SheetVariant

/**
 * There is no else branch, so a new variant will not compile until it is mapped here.
 */
fun OosExperimentVariant.toSheetVariant(): SheetVariant =
    when (this) {
        OosExperimentVariant.BOTTOM_SHEET -> SheetVariant.BOTTOM_SHEET
        OosExperimentVariant.LABEL_AND_BOTTOM_SHEET -> SheetVariant.LABEL_AND_BOTTOM_SHEET
        OosExperimentVariant.CONTROL -> SheetVariant.CONTROL
    }

package app.cart.model

/**
 * How an out-of-stock product is shown: the product mapper reads "bottom_sheet" and
 * "label_and_bottom_sheet" from the backend, anything else is CONTROL.
 */
enum class OosExperimentVariant {
    CONTROL,
    BOTTOM_SHEET,
    LABEL_AND_BOTTOM_SHEET
}

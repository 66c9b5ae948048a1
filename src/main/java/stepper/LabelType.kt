package stepper

/**
 * The out-of-stock experiment as the stepper sees it (from OosExperimentVariant): with
 * LABEL_AND_BOTTOM_SHEET and nothing available the stepper shows the swap button instead.
 */
enum class LabelType {
    CONTROL,
    BOTTOM_SHEET,
    LABEL_AND_BOTTOM_SHEET,
}

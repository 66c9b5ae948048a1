package pricetag

/** The price tag variants of an out-of-stock product whose stepper hands quantity changes on. */
sealed class PriceTag {
    data object AallStockOosStepperVariant : PriceTag()

    data object BnplStockOosStepperVariant : PriceTag()
}

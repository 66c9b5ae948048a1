package app.action2

/**
 * Which control of the product page's large stepper was tapped: minus, plus, or the add-to-cart
 * button shown while nothing is in the cart.
 */
enum class StepperClick {
    REMOVE,
    ADD,
    INITIAL,
}

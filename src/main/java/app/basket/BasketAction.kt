/*
 * Defines three closed basket UI actions as singleton objects, each printing a short label through
 * toString.
 */
package app.basket

/**
 * An action of the basket UI
 *
 */
sealed interface BasketAction {
    data object PrimeBannerAction : BasketAction {
        /**
         * Replaces the default data object name with this shorter label.
         */
        override fun toString() = "PrimeBanner"
    }

    data object CancelAction : BasketAction {
        override fun toString() = "Cancel"
    }

    data object CheckoutAction : BasketAction {
        override fun toString() = "Checkout"
    }
}

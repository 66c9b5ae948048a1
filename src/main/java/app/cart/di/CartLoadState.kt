package app.cart.di

/**
 * The cart screen's loading: Initial until the first cart state is built, Loading while checkout
 * runs, None otherwise.
 */
enum class CartLoadState { Initial, Loading, None }

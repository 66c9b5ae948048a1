/*
 * Picks the schedule fetched: CHECKOUT when checkout is true, else HOME.
 */
package app.delivery3

enum class FulfilmentMode(val value: String) {
    HOME("HOME"),
    CHECKOUT("CHECKOUT");
}

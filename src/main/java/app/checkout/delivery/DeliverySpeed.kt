/*
 * Lists the delivery speeds, each with a lowercase string identifier; the constant order matches
 * the check order used in DeliveryOptionsState.Ready.
 */
package app.checkout.delivery

enum class DeliverySpeed(val identifier: String) {
    NoRush("no_rush"),
    Express("express"),
    Prio("priority"),
    Asap("asap"),
    Planned("planned"),
}

/*
 * Lists delivery option statuses, each carrying a string value equal to its name.
 */
package app.order.model

enum class DeliveryOptionStatus(val value: String) {
    ENABLED("ENABLED"),
    SELECTED("SELECTED"),
    DISABLED("DISABLED"),
    CTA("CTA");

    companion object
}

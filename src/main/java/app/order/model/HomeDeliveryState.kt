/*
 * Enumerates home delivery display states, each with a string value equal to its own name.
 */
package app.order.model

enum class HomeDeliveryState(val value: String) {
    CLOSED("CLOSED"),
    SHOW_PDT("SHOW_PDT"),
    SHOW_TIMESLOT("SHOW_TIMESLOT"),
    CTA_SCHEDULE("CTA_SCHEDULE"),
    CTA_PICK_SLOT("CTA_PICK_SLOT"),
    CTA_CHANGE_SLOT("CTA_CHANGE_SLOT");

    companion object
}

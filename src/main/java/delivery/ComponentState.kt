/*
 * Names the display states of a delivery component, and each constant's value repeats its own name
 * as a string.
 */
package delivery

enum class ComponentState(val value: String) {
    SHOW_PDT("SHOW_PDT"),
    SHOW_TIMESLOT("SHOW_TIMESLOT"),
    CLOSED("CLOSED"),
    CTA_PICK_SLOT("CTA_PICK_SLOT"),
    CTA_CHANGE_SLOT("CTA_CHANGE_SLOT"),
    CTA_SCHEDULE("CTA_SCHEDULE"),
    ;

    companion object
}

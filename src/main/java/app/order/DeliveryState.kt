/*
 * Lists delivery stages, each carrying its upper-case string form in value.
 */
package app.order

enum class DeliveryState(val value: String) {
    Confirmation("CONFIRMATION"),
    Packing("PACKING"),
    OnWay("ON_WAY"),
    Delivered("DELIVERED"),
    Cancelled("CANCELLED");

    companion object
}

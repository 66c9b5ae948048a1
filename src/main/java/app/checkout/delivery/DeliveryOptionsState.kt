/*
 * Models the delivery options display as one of four states: Initial, Loading, Fallback or Ready.
 * Ready holds up to five optional items, one per DeliverySpeed. Ready also offers lookups that
 * find the selected item by checking the speeds in a fixed order.
 */
package app.checkout.delivery

import delivery.ButtonStyle.AvailabilityStatus

sealed interface DeliveryOptionsState {

    data class Ready(
        val prio: DeliveryOptionsItemState?,
        val asap: DeliveryOptionsItemState?,
        val planned: DeliveryOptionsItemState?,
        val noRush: DeliveryOptionsItemState?,
        val express: DeliveryOptionsItemState?,
    ) : DeliveryOptionsState {
        /**
         * Every DeliverySpeed key is always present; a key maps to null when its item is absent.
         * For example, with only express set, four keys map to null.
         */
        val itemsBySpeed = mapOf(
            DeliverySpeed.NoRush to noRush?.timeSlot,
            DeliverySpeed.Express to express?.timeSlot,
            DeliverySpeed.Prio to prio?.timeSlot,
            DeliverySpeed.Asap to asap?.timeSlot,
            DeliverySpeed.Planned to planned?.timeSlot,
        )

        /**
         * Returns the first item whose state is SELECTED, checked in this order: noRush, express,
         * prio, asap, planned. If express and asap are both SELECTED, express is returned. Returns
         * null when none is SELECTED or all are null.
         */
        fun getPrioItem(): DeliveryOptionsItemState? {
            if (noRush?.state == AvailabilityStatus.SELECTED) {
                return noRush
            } else if (express?.state == AvailabilityStatus.SELECTED) {
                return express
            } else if (prio?.state == AvailabilityStatus.SELECTED) {
                return prio
            } else if (asap?.state == AvailabilityStatus.SELECTED) {
                return asap
            } else if (planned?.state == AvailabilityStatus.SELECTED) {
                return planned
            }
            return null
        }

        /**
         * Uses the same check order as getPrioItem but returns the speed instead of the item, so
         * the two agree. With express and asap both SELECTED, this returns Express.
         */
        fun getAsapItem(): DeliverySpeed? {
            if (noRush?.state == AvailabilityStatus.SELECTED) {
                return DeliverySpeed.NoRush
            } else if (express?.state == AvailabilityStatus.SELECTED) {
                return DeliverySpeed.Express
            } else if (prio?.state == AvailabilityStatus.SELECTED) {
                return DeliverySpeed.Prio
            } else if (asap?.state == AvailabilityStatus.SELECTED) {
                return DeliverySpeed.Asap
            } else if (planned?.state == AvailabilityStatus.SELECTED) {
                return DeliverySpeed.Planned
            }
            return null
        }
    }

    data object Loading : DeliveryOptionsState
    /**
     * pdt is the only data this state carries.
     */
    data class Fallback(val pdt: Int) : DeliveryOptionsState
    data object Initial : DeliveryOptionsState
}

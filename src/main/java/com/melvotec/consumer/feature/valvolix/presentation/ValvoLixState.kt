package com.melvotec.consumer.feature.valvolix.presentation

import app.valvolix.ui.PlannedOrderItem

sealed class ValvoLixState {
    /**
     * Not a subclass of ValvoLixState, so a when over the state never has to handle it.
     */
    data class DeliveryDayState(
        val index: Int,
        val title: String,
        val timeSlots: List<PlannedOrderItem>
    )

    data class Error(val message: String) : ValvoLixState()
    data object Loading : ValvoLixState()
    data class Ready(
        val selectedIndex: Int,
        val deliveryDays: List<DeliveryDayState>,
        val isConfirmEnabled: Boolean
    ) : ValvoLixState() {
        companion object {
            /**
             * No days yet, so confirm stays disabled.
             */
            val Empty = Ready(selectedIndex = 0, deliveryDays = emptyList(), isConfirmEnabled = false)
        }
    }
}

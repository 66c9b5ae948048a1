package com.melvotec.consumer.feature.valvolix.presentation

import app.valvolix.ui.PlannedOrderItem

/**
 * Every event the screen sends to ValvoLixViewModel.onEvent, each handled in its own
 * coroutine.
 */
sealed interface LoadingState {

    data object LoadTimeSlots : LoadingState
    /**
     * Index into deliveryDays; an out-of-range index gives a null date.
     */
    data class OnDayClick(val index: Int) : LoadingState
    data object OnBackButtonClick : LoadingState
    data class OnTimeSlotClick(val item: PlannedOrderItem) : LoadingState
    data class OnLaterClick(val selectedDayIndex: Int) : LoadingState
    data object OnConfirmClick : LoadingState
}

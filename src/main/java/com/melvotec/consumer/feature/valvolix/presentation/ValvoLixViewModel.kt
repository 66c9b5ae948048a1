/*
 * Drives the delivery time slot screen: it fetches the delivery schedule, maps it to a view state
 * in mutableState, and keeps the raw schedule in selectedSchedule for later selection,
 * confirmation and tracking. The screen sends events through onEvent, and each event runs in its
 * own coroutine on viewModelScope. Navigation goes out through routeChannel, which the activity
 * collects. Slot selection and confirmation first check that the state is Ready, and they skip the
 * schedule work while selectedSchedule is null, so loadTimeSlots has to succeed first.
 */
package com.melvotec.consumer.feature.valvolix.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import delivery.DeliveryDay
import delivery.DeliverySchedule
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valvolix.mapping.ValvoLixTracker
import valvolix.mapping.ValvoLixViewStateMapper
import app.delivery3.DeliveryRepository
import app.delivery3.FulfilmentMode
import app.valvolix.ui.PlannedOrderItem

class ValvoLixViewModel(
    private val viewStateMapper: ValvoLixViewStateMapper,
    private val plannedOrderRepository: DeliveryRepository,
    private val tracker: ValvoLixTracker,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts as Loading. loadTimeSlots and selectTimeSlot replace the whole state, while a day
     * click only changes selectedIndex of a Ready state.
     */
    val mutableState = MutableStateFlow<ValvoLixState>(ValvoLixState.Loading)

    /**
     * This is a rendezvous channel, so send suspends until the collector takes the route, and
     * receiveAsFlow hands each route to only one collector.
     */
    private val routeChannel = Channel<Route>()
    val routeFlow = routeChannel.receiveAsFlow()

    /**
     * Holds the last fetched schedule with its selection flags. It is null before loading and
     * after a failed fetch.
     */
    private var selectedSchedule: DeliverySchedule? = null

    /**
     * The events are launched separately, so a suspending step in one event can interleave with
     * another event.
     */
    fun onEvent(event: LoadingState) {
        viewModelScope.launch {
            when (event) {
                is LoadingState.OnTimeSlotClick -> selectTimeSlot(event.item)
                is LoadingState.OnBackButtonClick -> routeChannel.send(Route.Back)
                is LoadingState.OnDayClick -> {
                    // Tracking happens whatever the state is, but only a Ready state takes the new
                    // index. An index out of range gives a null date and so a null variant.
                    mutableState.update { state ->
                        selectedSchedule?.let { schedule ->
                            val date = schedule.deliveryDays.getOrNull(event.index)?.date
                            // only the first six item ids are tracked
                            val headItems = with(tracker) { schedule.selectedItemIds(event.index) }.take(6)
                            // runCatching turns a formatting failure into a null variant instead
                            // of a failed coroutine.
                            val formattedDate = runCatching { date?.format(tracker.dateFormatter) }.getOrNull()

                            tracker.trackClick(
                                componentName = "delivery_date",
                                componentValue = with(tracker) { headItems.concatListOf() },
                                componentVariant = formattedDate
                            )
                        }

                        if (state is ValvoLixState.Ready) {
                            state.copy(selectedIndex = event.index)
                        } else state
                    }
                }
                is LoadingState.LoadTimeSlots -> loadTimeSlots()
                is LoadingState.OnConfirmClick -> confirmSelection()
                is LoadingState.OnLaterClick -> {
                    selectedSchedule?.let { schedule ->
                        val date = schedule.deliveryDays.getOrNull(event.selectedDayIndex)?.date
                        // Unlike the day click, the ids here are not cut down to six.
                        val headItems = with(tracker) { schedule.selectedItemIds(event.selectedDayIndex) }
                        val formattedDate = runCatching { date?.format(tracker.dateFormatter) }.getOrNull()

                        tracker.trackClick(
                            componentName = "later_today",
                            componentValue = with(tracker) { headItems.concatListOf() },
                            componentVariant = formattedDate
                        )
                    }
                }
            }
        }
    }

    /**
     * Either check throws IllegalStateException before anything is tracked or sent.
     */
    private suspend fun confirmSelection() {
        check(mutableState.value is ValvoLixState.Ready) {
            "Confirmation should not be visible if the state is not Ready."
        }
        val currentState = mutableState.value as ValvoLixState.Ready
        check(currentState.isConfirmEnabled) { "Confirmation should be enabled before proceeding." }

        selectedSchedule?.selectedOption?.let { selectedItem ->
            tracker.trackClick(
                componentName = "confirmation_button",
                componentValue = selectedItem.label,
                componentVariant = tracker.dateFormatter.format(selectedItem.date)
            )
            // With no selected option, nothing is removed, but the result route is still sent, and
            // on that route the activity sets RESULT_OK and finishes.
            plannedOrderRepository.removePlannedOrder(selectedItem.id)
        }

        routeChannel.send(Route.ValvoLixResult)
    }

    /**
     * Rebuilds every day so that at most the option whose id matches is selected. For example,
     * with options a, b and c, picking c passes false to a and b and true to c.
     */
    private suspend fun selectTimeSlot(selectedOption: PlannedOrderItem) {
        check(mutableState.value is ValvoLixState.Ready)

        selectedSchedule = selectedSchedule?.let { schedule ->
            DeliverySchedule(
                schedule.deliveryDays.map {
                    DeliveryDay(it.date, it.options.map { option ->
                        option.withSelected(option.id == selectedOption.id)
                    })
                }
            )
        }

        selectedSchedule?.selectedOption?.let {
            tracker.trackClick(
                componentName = "delivery_option",
                componentValue = it.label,
                componentVariant = tracker.dateFormatter.format(it.date)
            )
        }

        // If no schedule is loaded, the state is left unchanged.
        selectedSchedule?.also { schedule ->
            mutableState.update { viewStateMapper.toViewState(schedule) }
        }
    }

    private suspend fun loadTimeSlots() {
        // Shown as Loading first; replaced by the mapped schedule or the error once the fetch is done
        var viewState: ValvoLixState = ValvoLixState.Loading
        mutableState.update { viewState }

        // The origin comes from the saved state under KEY_ORIGIN and falls back to HOME when
        // missing. valueOf throws IllegalArgumentException for an unknown name.
        val origin = Route.ValvoLix.Origin.valueOf(
            savedStateHandle["KEY_ORIGIN"] ?: Route.ValvoLix.Origin.HOME.name
        )

        // The when is exhaustive, mapping each origin to the fulfilment mode of the same name.
        val fulfilmentMode = when (origin) {
            Route.ValvoLix.Origin.HOME -> FulfilmentMode.HOME
            Route.ValvoLix.Origin.CHECKOUT -> FulfilmentMode.CHECKOUT
        }

        // forceRefresh = true, so the schedule is fetched anew; it may already carry the cart's selected option.
        val schedule = plannedOrderRepository.fetchDeliverySchedule(
            event = fulfilmentMode,
            forceRefresh = true
        )

        // On failure the state becomes Error, with an empty string when the exception has no
        // message.
        schedule.onFailure {
            viewState = ValvoLixState.Error(it.message.orEmpty())
        }

        // After a failure this is null, so later selection events leave the schedule alone.
        selectedSchedule = schedule.getOrNull()

        selectedSchedule?.let { daySchedule ->
            viewState = viewStateMapper.toViewState(daySchedule)

            // The screen view tracks at most six ids, as the day click does.
            val items = with(tracker) { daySchedule.selectedItemIds(null) }.take(6)
            val selectedDate = daySchedule.selectedDate?.format(tracker.dateFormatter)
            tracker.trackScreenViewed(
                componentName = "schedule_delivery_day",
                componentValue = with(tracker) { items.concatListOf() },
                componentVariant = selectedDate,
            )
        }

        // A single final update means observers see Loading and then one result, either the mapped
        // schedule or the error.
        mutableState.update { viewState }
    }
}

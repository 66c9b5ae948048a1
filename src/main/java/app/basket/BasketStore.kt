package app.basket

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Interface for a Store to control the Basket UI
 *
 */
interface BasketStore {
    val state: MutableStateFlow<BasketButtonState>
    /**
     * A shared flow rather than a state flow, so repeated identical actions are each delivered.
     */
    val eventFlow: MutableSharedFlow<BasketAction>
    suspend fun setDetailsHidden(isHidden: Boolean)
    suspend fun handleEvent()
    suspend fun refreshBasket()
    suspend fun handleAction()
}

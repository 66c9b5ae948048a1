package app.showcase.callbacks

import androidx.compose.runtime.MutableState
import app.basket.BasketButtonState
import kotlinx.coroutines.delay

// Turns the flag on for three seconds, then off again.
suspend fun showLoadingButtonCoroutine(state: MutableState<BasketButtonState>) {
    state.value = state.value.copy(isVisible = true)
    // If the coroutine is cancelled during this delay, the reset below never runs and isVisible
    // stays true.
    delay(3_000)
    state.value = state.value.copy(isVisible = false)
}

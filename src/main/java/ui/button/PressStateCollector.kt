package ui.button

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writing the MutableState triggers recomposition of readers, which is how Button switches to
 * pressed colors.
 */
internal class PressStateCollector(private val pressed: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Other interaction types leave the pressed value unchanged.
        when (value) {
            is PressInteraction.Press -> pressed.value = true
            is PressInteraction.Release, is PressInteraction.Cancel -> pressed.value = false
        }
    }
}

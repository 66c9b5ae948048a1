/*
 * With index 0, it switches a nullable string state between "interactive" and null and returns
 * Unit. With any other index, it returns whether the state's number is above zero.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class InteractiveStateAction(
    private val state: State<*>,
        private  val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val state = state as MutableState<String?>
                state.value = if (state.value == "interactive") null else "interactive"
                Unit
            }
            else -> (state.value as Number).toFloat() > 0f
        }
    }
}

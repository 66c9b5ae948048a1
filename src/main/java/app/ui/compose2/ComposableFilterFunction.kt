package app.ui.compose2

import androidx.navigation.NavBackStackEntry
import app.support.events.HelpCenterEvent

// mode 0 sends the close event; any other mode filters the entries handled by the "composable" navigator
class ComposableFilterFunction(private val v: Any, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        // v must have the type its mode expects, otherwise the cast throws ClassCastException.
        // Mode 0 returns Unit.
        return when(mode) {
            0 -> (v as (HelpCenterEvent) -> Unit)(HelpCenterEvent.HelpCenterClose)
            else -> (v as androidx.compose.runtime.State<*>).value.let { s ->
                (s as List<*>).filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            }
        }
    }
}

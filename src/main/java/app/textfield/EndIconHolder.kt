package app.textfield

import androidx.compose.runtime.Composable

object EndIconHolder {
    
    /**
     * Created once on first access of this object, then reused everywhere.
     */
    val trailingIcon: @Composable () -> Unit = ClearIconOverlay()
}

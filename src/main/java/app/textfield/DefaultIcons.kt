package app.textfield

import androidx.compose.runtime.Composable

object DefaultIcons {
    
    /**
     * Built once on first access of this object and shared by every ClickableIcon.
     */
    val icon: @Composable () -> Unit = ClearIconContent()
}

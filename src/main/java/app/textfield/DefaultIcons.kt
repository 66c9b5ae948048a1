package app.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object DefaultIcons {
    
    /**
     * Built once on first access of this object and shared by every ClickableIcon.
     */
    val icon: @Composable () -> Unit = { Icon(painterResource(2131231375), "clear") }
}

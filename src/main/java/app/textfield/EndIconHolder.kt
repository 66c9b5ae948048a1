package app.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object EndIconHolder {
    
    /**
     * Created once on first access of this object, then reused everywhere.
     */
    val trailingIcon: @Composable () -> Unit = { Icon(painterResource(2131231375), "clear") }
}

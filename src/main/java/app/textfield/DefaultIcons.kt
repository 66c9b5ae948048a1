/*
 * Holds the clear-icon composable that ClickableIcon always uses as its button content.
 */
package app.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R

object DefaultIcons {
    
    val icon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_clear), "clear") }
}

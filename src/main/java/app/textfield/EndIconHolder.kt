/*
 * Holds a trailing-icon composable that draws the clear drawable with a "clear" content
 * description.
 */
package app.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R

object EndIconHolder {
    
    val trailingIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_clear), "clear") }
}

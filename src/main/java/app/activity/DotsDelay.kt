package app.activity

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** While [show] holds, the system back runs [action] instead of closing the screen. */
@Composable
fun DotsDelay(show: Boolean, action: () -> Unit) {
    BackHandler(enabled = show, onBack = action)
}

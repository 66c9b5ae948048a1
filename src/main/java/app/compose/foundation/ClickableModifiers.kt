package app.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Plain click with the default indication and no inspector info.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composed(inspectorInfo = NoInspectorInfo) {

    foundationClickable(onClick = onClick)
}

/**
 * The ripple color is always Color.Unspecified (the ripple's default). Enabled and bounded both default to true.
 */
fun Modifier.clickableWithRipple(onClick: () -> Unit, enabled: Boolean = true, bounded: Boolean = true): Modifier = this.then(ClickableRippleModifier(bounded = bounded, color = Color.Unspecified.value.toLong(), enabled = enabled, onClick = onClick).toModifier())

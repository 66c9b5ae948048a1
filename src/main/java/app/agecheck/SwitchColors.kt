package app.agecheck

import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier

// When colors is null, the switch uses these colours.
@Composable
fun SwitchToggle(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    colors: SwitchColors? = null,
    enabled: Boolean = true
) = Switch(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier,
    enabled = enabled,
    colors = colors ?: SwitchDefaults.colors(
        checkedThumbColor = ThumbColor,
        checkedTrackColor = CheckedTrackColor,
        checkedTrackAlpha = 1.0f,
        uncheckedThumbColor = ThumbColor,
        uncheckedTrackColor = UncheckedTrackColor,
        uncheckedTrackAlpha = 1.0f
    ),
)

/*
 * Renders a ButtonState as a Material TextButton. One remembered interaction source is shared by
 * the TextButton and a LaunchedEffect, which turns press events into the isPressed flag. That
 * flag, together with isEnabled, picks the disabled, pressed or active UiState. That UiState feeds
 * the background, label, border and ButtonContent. The size picks the text style, height and
 * horizontal padding. The ripple is colored from the pressed background of the style.
 */
@file:Suppress("DEPRECATION_ERROR")

package ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.compose.foundation.conditional

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Button(
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Must be remembered and passed to TextButton. A new instance on each recomposition would
    // restart the LaunchedEffect keyed on it and cut the link between real presses and isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    // Only PressStateCollector writes this flag. Reading it below makes Button recompose on each
    // press and release.
    val isPressed = remember { mutableStateOf(false) }

    // Подписываемся на события нажатия
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as Button stays composed. It is cancelled when Button
        // leaves composition or the key changes.
        interactionSource.interactions.collect(PressStateCollector(isPressed))
    }


    // The branch order matters: disabled wins over pressed. With isEnabled false, the disabled
    // colors apply even if isPressed is still true.
    val colors = when {
        !state.isEnabled -> state.type.disabled
        isPressed.value -> state.type.pressed
        else -> state.type.active
    }

    // For example, SMALL gives the label style, a 40dp height, and 24dp horizontal with 8dp
    // vertical padding.
    val (textStyle, height, padding) = when (state.size) {
        TextSize.FULL_WIDTH -> Triple(TextStyles.button, 56.dp, PaddingValues(horizontal = 24.dp, vertical = 16.dp))
        TextSize.SMALL -> Triple(TextStyles.label, 40.dp, PaddingValues(horizontal = 24.dp, vertical = 8.dp))
        TextSize.X_SMALL -> Triple(TextStyles.label, 32.dp, PaddingValues(horizontal = 16.dp, vertical = 4.dp))
    }

    // Alpha is derived with the pressed background as the content color. The light or dark choice
    // follows the system theme.
    val rippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = state.type.pressed.backgroundColor,
        lightTheme = !isSystemInDarkTheme()
    )

    // Scoped to this TextButton only, so the ripple uses the pressed background color of the
    // style.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(state.type.pressed.backgroundColor, rippleAlpha)
    ) {
        // RoundedCornerShape(100) is in percent, which gives fully rounded ends. contentPadding
        // keeps only the start and end of the size padding, resolved for the current layout
        // direction. onClick is passed through ClickCallbackReference, which just forwards the
        // call.
        TextButton(
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = colors.backgroundColor,
                contentColor = colors.labelColor,
            ),
            modifier = modifier
                .height(height)
                .conditional(state.size == TextSize.FULL_WIDTH, FullSizeModifier())
                .conditional(colors.borderStroke != null, ButtonContentModifier(colors)),
            shape = RoundedCornerShape(100),
            enabled = state.isEnabled,
            interactionSource = interactionSource,
            contentPadding = PaddingValues(
                start = padding.calculateStartPadding(LocalLayoutDirection.current),
                end = padding.calculateEndPadding(LocalLayoutDirection.current),
            ),
            onClick = ClickCallbackReference(onClick)
        ) {
            // Gets the same colors as the TextButton, so the icon tint and the label match the
            // background state.
            ButtonContent(state, textStyle, colors)
        }
    }
}

/*
 * Shows the content and, while isLoading is true, covers it with a full-size box holding centred
 * loading dots. During that time it swallows taps and gestures and ignores the back button. When
 * isLoading turns false, the pointer modifier is dropped and the overlay box leaves the
 * composition, so input reaches the content again.
 */
package app.layout2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import app.agecheck.AppColors

@Composable
fun LoadingOverlay(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    withBackground: Boolean = true,
    content: (@Composable BoxScope.() -> Unit) = { },

    ) {
    // Back presses are intercepted while the overlay is shown
    BackHandler(enabled = isLoading) { }

    Box(modifier = if (isLoading) {
        // Because the key is Unit, this handler keeps running for as long as the modifier stays
        // attached. Switching back to the plain modifier removes it and ends the loop.
        modifier.pointerInput(Unit) {
            // Consumes every pointer event while the overlay is shown, in the initial pass, before
            // the content sees it
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
    } else modifier) {
        content()
        // The overlay is composed after the content, so the Box draws it on top.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().then(
                    if (withBackground) {
                        Modifier.background(AppColors.OverlayBackground)
                    } else {
                        Modifier
                    }
                ),
                contentAlignment = Alignment.Center
            ) {
                LoadingDots(LoadingIndicatorState())
            }
        }
    }
}

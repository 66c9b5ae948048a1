package subscriptionplans.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Makes the modifier fill the maximum available size; applied when the CTA content should not only fill the width.
 */
class ConditionalMatchWidth : (Modifier) -> Modifier {
    /**
     * Fills both width and height, unlike ConditionalFillWidth.
     */
    override fun invoke(modifier: Modifier): Modifier = modifier.fillMaxSize()
}

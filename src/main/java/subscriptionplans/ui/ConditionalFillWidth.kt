package subscriptionplans.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * Makes the modifier fill the available width — used when the CTA content should fill the available width.
 */
class ConditionalFillWidth : (Modifier) -> Modifier {
    /**
     * Fills only the width; the height still follows the content.
     */
    override fun invoke(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}

/*
 * Supplies a fresh fillMaxSize modifier and ignores the modifier it is given.
 */
package ui.button

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

internal class FullSizeModifier: (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier.fillMaxSize()
    }
}

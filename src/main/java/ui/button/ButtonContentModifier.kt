package ui.button

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ButtonContentModifier(private val colors: UiState): (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Ignores the incoming modifier and uses a 16dp corner border. The !! throws when
        // borderStroke is null, so Button pairs this with a non-null borderStroke check.
        return Modifier.border(
            colors.borderStroke!!.width,
            colors.borderStroke.brush,
            RoundedCornerShape(16.dp)
        )
    }
}

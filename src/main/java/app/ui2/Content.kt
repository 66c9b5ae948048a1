package app.ui2

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The state is passed as the header of ProfileCardInvoker, wrapped in a card with 16dp corners and
 * 4dp elevation.
 */
@Composable
fun Content(
    state: CardHeaderState,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp,
        content = { ProfileCardInvoker(header = state) }
    )
}

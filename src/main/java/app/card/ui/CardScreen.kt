package app.card.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card.component.CardComponent

@Composable
fun CardScreen(
    cardComponent: CardComponent,
    label: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wraps the card content in MaterialTheme so it picks up the theme's colors and typography.
    MaterialTheme {
        AddCardContent(cardComponent, label, onBack)
    }
}

package app.feedback.model

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun FeedbackCard(
    state: FeedbackCardState,
    modifier: Modifier = Modifier
) {
    // The corner size 16 is a percentage of the card's shorter side, not dp. fillMaxWidth is
    // applied after the caller's modifier.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16),
        backgroundColor = Color.f,
        content = ScreenContentLambda(state)
    )
}

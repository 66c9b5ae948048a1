/*
 * A composable lambda object with a v_2 receiver that it never uses. It draws a TitledScreen
 * header with the view model's title above the same FeedbackForm that FeedbackScreen shows, and
 * the header's back action calls onRetry.
 */
package app.feedback.ui

import E.e
import E.v_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.map.TitledScreen

class LoadingBoxContent(
    private val viewModel: FeedbackViewModel,
    private val onRetry: () -> Unit
): @Composable v_2.() -> Unit {
    @Composable
    override fun invoke(scope: v_2) {
        Column(
            modifier = Modifier.e(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitledScreen(
                title = viewModel.title.value,
                onBack = onRetry
            )
            FeedbackForm(viewModel)
        }
    }
}

package app.feedback.ui

import E.e
import E.v_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.map.TitledScreen
import kotlin.jvm.functions.Function3

class LoadingBoxContent(
    private val viewModel: FeedbackViewModel,
    private val onRetry: () -> Unit
): Function3<v_2, Composer, Int, Unit> {
    override fun invoke(
        scope: v_2,
        composer: Composer,
        flags: Int,
    ) {
        // The header and form are stacked from the top and centred horizontally.
        Column(
            modifier = Modifier.e(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's back action calls onRetry. Reading title.value here ties the header to
            // that state.
            TitledScreen(
                title = viewModel.title.value,
                onBack = onRetry
            )
            FeedbackForm(viewModel)
        }
    }
}

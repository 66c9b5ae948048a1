package app.voucher.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feedback.FeedbackContentLambda

object VoucherComposables {

    internal val titleLambda = ListHeaderItemContent()

    internal val subtitleLambda = FeedbackContentLambda(1)

    internal val bodyLambda = TitleTextItem()

    internal val iconLambda = SubtitleTextItem()

    internal val buttonLambda = DescriptionTextItem()
    /**
     * The explicit type gives the lambda the LazyItemScope receiver that ToolbarItemContent needs.
     */
    internal val itemLambda: @Composable LazyItemScope.() -> Unit =
        { ToolbarItemContent() }
}

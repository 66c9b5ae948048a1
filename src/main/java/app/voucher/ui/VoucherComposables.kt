/*
 * Keeps composable lambdas for lazy list items as object fields, each built once, so callers pass
 * the same instance on every recomposition.
 */
package app.voucher.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feedback.FeedbackContentLambda

object VoucherComposables {

    internal val titleLambda: @Composable LazyItemScope.() -> Unit =
        { ListHeaderItemContent() }

    /**
     * Unlike the other fields, this one is built from FeedbackContentLambda with argument 1.
     */
    internal val subtitleLambda = FeedbackContentLambda(1)

    internal val bodyLambda: @Composable LazyItemScope.() -> Unit =
        { TitleTextItem() }

    internal val iconLambda: @Composable LazyItemScope.() -> Unit =
        { SubtitleTextItem() }

    internal val buttonLambda: @Composable LazyItemScope.() -> Unit =
        { DescriptionTextItem() }
    internal val itemLambda: @Composable LazyItemScope.() -> Unit =
        { ToolbarItemContent() }
}

/*
 * Composable body that draws FeedScreen for the fragment's view model and impression capturer,
 * skipping work when Compose allows it.
 */
package app.feed.ui

import androidx.compose.runtime.Composer
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment

internal class ImpressionTrackingFunction(
  private val fragment: ProductDetailFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // With flags = 2 the low two bits equal 2, so shouldExecute may return false and the group
        // is skipped; skipToGroupEnd keeps the composer's groups balanced in that case.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            FeedScreen(fragment.viewModel, fragment.impressionCapturerProvider, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

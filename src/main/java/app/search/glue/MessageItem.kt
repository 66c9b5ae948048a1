/*
 * Composes a lazy-list item that shows a banner message with the given modifier. Its button model
 * carries only a label, loaded from a string resource through the composer. The body is skipped
 * when the composer reports no change.
 */
package app.search.glue

import app.ui2.banner
import app.ui2.BannerState as ImageState
import androidx.compose.foundation.lazy.LazyItemScope
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class MessageItem(
    private val modifier: Modifier
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val button = ImageState.ButtonModel(
                null,
                StringResources.stringResource(composer, 2131953527),
                null,
            )
            BannerMessage.render(
                button, modifier, null, null, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Shows a banner as one lazy list item. The composer either runs the body or skips the whole
 * group. Running reads the banner state by casting style to BannerMessageItem, so style is
 * expected to be that type. The banner gets a dismiss lambda that sends
 * DealsAction.NoResultActionClicked(null) through onClick, and the lambda is cached in the
 * composer's remembered slot across recompositions.
 */
package app.deals.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.sections.BannerMessageItem
import app.layout.Style
import app.ui2.banner
import com.melvotec.consumer.feature.deals.DealsAction

internal class ActionButtonItem(
    private val style: Style,
    private val onClick: (DealsAction) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        c: Composer,
        changed: Int
    ) {
        // Runs the body unless the changed bits let the composer skip it. Skipping must call
        // skipToGroupEnd so the slot table stays in step.
        if (c.shouldExecute(changed and 0b10001 != 0b10000, changed and 0b1)) {
            val state = (style as BannerMessageItem).state
            val modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            val onClick = this.onClick
            // Reuse the remembered callback unless onClick changed.
            val onClickChanged = c.changed(onClick)
            var dismissAction = c.rememberedValue()
            // Composer.Empty means no value is stored yet, as on the first composition, so a
            // lambda must be built then.
            if (onClickChanged || dismissAction == Composer.Empty) {
                dismissAction = { onClick(DealsAction.NoResultActionClicked(null)) }
                c.updateRememberedValue(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            BannerMessage.banner(
                state,
                modifier,
                null,
                dismissAction as () -> Unit,
                c,
                0,
                4,
            )
        } else {
            c.skipToGroupEnd()
        }
    }
}

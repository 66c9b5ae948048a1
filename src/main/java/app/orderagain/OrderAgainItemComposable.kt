/*
 * Renders the recent products footer as a lazy list item: a full-width box with 16 dp side padding
 * and 8 dp bottom padding centers RecentProductsFooter, and a footer click reports
 * RegistrationStatus through onItemClick. The SectionUi passed in must be a
 * RecentProductsFooterState, because invoke casts it and throws ClassCastException for any other
 * section.
 */
package app.orderagain

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.highlight.RecentProductsFooter
import app.highlight.RecentProductsFooterState
import app.section.SectionUi

/**
 * Lazy list item that shows the recent products footer centered in a full-width, padded box.
 */
internal class OrderAgainItemComposable(
    private val layoutState: SectionUi,
    private val onItemClick: (RegistrationStatus) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItem: LazyItemScope) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        ) {
            // Keyed on onItemClick, so the footer gets the same click lambda across recompositions
            // until the callback itself changes.
            val onFooterClick = remember(onItemClick) { { onItemClick(RegistrationStatus) } }
            RecentProductsFooter(
                state = layoutState as RecentProductsFooterState,
                onClick = onFooterClick,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

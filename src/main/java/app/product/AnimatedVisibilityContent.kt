/*
 * Returns a composable lambda for an AnimatedVisibilityScope that lays out a horizontally centered
 * Column padded by opacity, passing animatedSize.sections and the two size limits to sectionList,
 * then a collapse callback to collapseFooter.
 */
package app.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Content shown while the section list is visible: the sections followed by a footer that collapses them. */
internal fun AnimatedVisibilityContent(
    opacity: PaddingValues,
    animatedSize: ProductInformationState,
    contentBoxWidth: Long,
    itemsLimitHeight: Long,
    onClickAction: MutableState<Boolean?>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(opacity),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        sectionList(
            animatedSize.sections,
            contentBoxWidth,
            itemsLimitHeight,
            null as Modifier?
        )
        // remember keeps one lambda instance across recompositions, so collapseFooter always gets
        // the same callback; invoking it writes false, not null, into the shared state.
        val onCollapse: () -> Unit = remember { { onClickAction.value = false } }
        collapseFooter(
            onCollapse,
            null as Modifier?
        )
    }
}

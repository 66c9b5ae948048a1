/*
 * Fills a lazy list with one header item followed by one ProductListItemContent row per
 * attachment. An instance serves as the LazyListScope content function, so the list calls invoke
 * whenever it builds its items.
 */
package app.camera

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap

class AttachmentListBuilder(
    val attachments: ImmutableList<Any>,
    val headerContent: @Composable () -> Unit,
    val onItemClick: (Any) -> Unit,
    val itemCallbacks: PersistentMap<Any, Any>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header is emitted before the rows, so the list holds attachments.size + 1 items:
        // three attachments give four.
        scope.item { headerContent() }
        scope.items(attachments) { attachment ->
            ProductListItemContent(
                product = attachment,
                onProductClick = onItemClick,
                productNames = itemCallbacks,
                freeItems = attachments
            )
        }
    }
}

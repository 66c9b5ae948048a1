/*
 * Fills a lazy list with exactly four items, each drawn by TabShimmerDefaults.shimmer.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

class LazyRowFourItemsContent() :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = 4,
            itemContent = TabShimmerDefaults.shimmer
        )
    }
}

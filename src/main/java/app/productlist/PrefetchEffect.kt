/*
 * Holds the list state and scroll state that ReadyContent passes in; ReadyContent calls prefetch
 * from a LaunchedEffect.
 */
package app.productlist

import androidx.compose.foundation.lazy.LazyListState
import com.melvotec.consumer.feature.productlist.ProductListState

class PrefetchEffect(
    private val state: ProductListState,
    private val lazyListState: LazyListState
){
    suspend fun prefetch() {
    }
}

/*
 * Turns each deals listing element into lazy list entries, choosing by the element's runtime type.
 * Every branch wraps the shared onClick action callback in small forwarder objects, so voucher,
 * swimlane and banner events all reach one DealsAction handler. Only swimlanes also receive the
 * impression scroll listener. A voucher slider or a banner becomes a single list item, while a
 * swimlane is added through addSwimlaneItem.
 */
package app.deals.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.sections.BannerMessageItem
import com.melvotec.consumer.feature.deals.DealsAction
import immutables.toImmutable
import app.preload.ImpressionScrollListener
import app.layout.ButtonStyleHost as ListingItem
import swimlane.EnhancedSwimlaneItem
import swimlanes.addSwimlaneItem
import app.flow.VoucherSectionItem
import app.flow.VouchersSlider

/**
 * Adds one deals listing item to the lazy list: a voucher slider, a swimlane or a banner.
 */
class ListingItemRenderer(
    @JvmField val impressionScrollListener: ImpressionScrollListener,
    @JvmField val onClick: (DealsAction) -> Unit,
) : (LazyListScope, ListingItem, Int) -> Unit {
    override fun invoke(`$this$Listing`: LazyListScope, listingItem: ListingItem, index: Int) {
        val modifier = Modifier
        val cm = onClick
        // The when has no else branch, so a listing item of any other type adds nothing to the
        // list.
        when (listingItem) {
            is VouchersSlider -> {
                // The vouchers are converted with toImmutable before being handed to
                // VoucherSectionItem.
                val vouchers = listingItem.vouchers.toImmutable()
                val content = VoucherSectionItem(
                    vouchers,
                    modifier,
                    VoucherClickForwarder(cm),
                    VoucherImpressionForwarder(cm),
                )
                // The voucher section is wrapped as the item's composable content, with its own
                // lambda key separate from the banner branch's key.
                `$this$Listing`.item(
                    content = composableLambdaInstance(673077697, true, content) as @Composable LazyItemScope.() -> Unit,
                )
            }
            is EnhancedSwimlaneItem -> {
                // A missing heading title becomes the empty string, so the header and title
                // forwarders always receive a non-null String.
                val title = listingItem.state.heading.title ?: ""
                val state = listingItem.state
                val productForwarder = SwimlaneProductForwarder(cm, 0)
                val headerForwarder = SwimlaneHeaderForwarder(title, cm)
                val titleForwarder = SwimlaneTitleForwarder(0, cm, title)
                val itemForwarder = SwimlaneItemForwarder(listingItem, cm)
                // The swimlane content gets 16dp padding on each side and 12dp on top, with no
                // bottom padding.
                val contentPaddingRow = modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
                `$this$Listing`.addSwimlaneItem(
                    state,
                    impressionScrollListener,
                    productForwarder,
                    headerForwarder,
                    titleForwarder,
                    itemForwarder,
                    contentPaddingRow,
                )
            }
            is BannerMessageItem -> {
                // The banner content receives both the item and the action callback, so banner
                // events are reported through onClick.
                val content = BannerItemContent(listingItem, cm)
                `$this$Listing`.item(
                    content = composableLambdaInstance(1767955561, true, content) as @Composable LazyItemScope.() -> Unit,
                )
            }
        }
    }
}

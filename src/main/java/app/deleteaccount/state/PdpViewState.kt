package app.deleteaccount.state

import androidx.compose.ui.graphics.Color
import app.layout.ListingState
import app.product.imageslider.ProductImageSliderState
import app.ui2.HeaderModel

/**
 * Data class, so equality covers all seven fields. The three nullable ones may each be absent.
 */
internal data class PdpViewState(
    val title: String,
    val backgroundColor: Color,
    val imageSliderState: ProductImageSliderState?,
    val listingState: ListingState,
    val isLoading: Boolean,
    val emptyState: HeaderModel?,
    val mdqReachedState: MdqReachedState?,
)

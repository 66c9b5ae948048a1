package app.deleteaccount.state

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors
import app.layout.ListingState
import app.product.imageslider.ProductImageSliderState
import app.ui2.HeaderModel

/**
 * Immutable screen state whose defaults describe the first frame: loading set, empty title, app
 * background colour, no image slider, empty listing, no empty-state header and no MDQ data. As a
 * data class, a change is a copy with some fields replaced.
 */
internal data class PdpViewState(
    val title: String = "",
    val backgroundColor: Color = AppColors.background,
    val imageSliderState: ProductImageSliderState? = null,
    val listingState: ListingState = ListingState(),
    val isLoading: Boolean = true,
    val emptyState: HeaderModel? = null,
    val mdqReachedState: MdqReachedState? = null,
)

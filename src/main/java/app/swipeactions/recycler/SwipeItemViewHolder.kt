/*
 * View holder for a swipeable product tile. It tints the first compose view as swipe progress
 * grows and gives a haptic tap when half is passed. On release, it passes the bound item's sku to
 * the remove listener.
 */
package app.swipeactions.recycler

import android.animation.ArgbEvaluator
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComposeFrameBinding
import app.favorites.handlers.FavoriteIdHandler
import app.favorites.handlers.ViewActionHandler
import app.product2.ProductTileState
import app.product2.TrackingEvent
import app.ui.extensions.layoutInflater

class SwipeItemViewHolder private constructor(
    internal val binding: ComposeFrameBinding,
    internal val actionListener: (TrackingEvent) -> Unit,
    private val removeListener: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root), SwipeActionHolder {
    /**
     * Set on each bind. Because it is lateinit, calling notifyItemSelected before any bind throws.
     */
    internal lateinit var state: ProductTileState

    /**
     * Inflates the binding against parent without attaching it, leaving attachment to the
     * RecyclerView.
     */
    constructor(
        parent: ViewGroup,
        actionListener: ViewActionHandler,
        removeListener: FavoriteIdHandler,
    ) : this(
        ComposeFrameBinding.inflate(parent.layoutInflater, parent, false),
        actionListener,
        removeListener,
    )

    /**
     * ArgbEvaluator maps progress 0 to startColor and progress 1 to endColor, so 0.5 gives the
     * colour halfway between.
     */
    private val startColor = ContextCompat.getColor(itemView.context, R.color.transparent)
    private val endColor = ContextCompat.getColor(itemView.context, R.color.light_grey_2)

    init {
        // performHapticFeedback below acts only while this flag is enabled.
        itemView.isHapticFeedbackEnabled = true
    }

    override fun updateSwipeProgress(progress: Float, isSwiping: Boolean) {
        binding.firstCompose.setBackgroundColor(
            ArgbEvaluator()
                .evaluate(progress, startColor, endColor) as Int,
        )

        // Given the callback's flag, this fires only on the first frame past half, because later
        // frames pass isSwiping as true.
        if (!isSwiping && progress > 0.5f) {
            itemView.performHapticFeedback(
                HapticFeedbackConstants.KEYBOARD_TAP,
            )
        }
    }

    override fun getComposeView(): ComposeView = binding.secondCompose

    override fun notifyItemSelected() = removeListener(state.sku)
}

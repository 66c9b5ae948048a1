/*
 * Shows a "view more" button that sends HomeAction.ViewAllCategories to actionListener when
 * tapped. It holds no section state of its own, so it needs no binding step.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import homebinding.ViewAllCategoriesComponentBinding
import homestate.HomeSectionState
import homeui.HomeAction

public class ViewAllCategoriesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    public var actionListener: ((HomeAction.ViewAllCategories) -> Unit)? = null

    @VisibleForTesting
    internal val binding: ViewAllCategoriesComponentBinding =
        ViewAllCategoriesComponentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The getter always returns null, whatever section this component shows.
     */
    public val state: HomeSectionState.ViewAllCategories?
        get() = null

    init {
        // The listener is read on each click, so a listener set after construction still receives
        // the action, and a null listener ignores the tap.
        binding.buttonViewMore.setOnClickListener {
            actionListener?.invoke(HomeAction.ViewAllCategories)
        }
    }

    public companion object {
        private const val DEFAULT_INDEX = 0
    }
}

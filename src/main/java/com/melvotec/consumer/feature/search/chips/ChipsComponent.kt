/*
 * A ChipGroup that fills its parent's width, wraps its content in height, and has medium padding
 * on all four sides with extra-small spacing between chips.
 */
package com.melvotec.consumer.feature.search.chips

import android.content.Context
import android.util.AttributeSet
import chipsmodel.ChipsState
import com.google.android.material.chip.ChipGroup
import com.pickery.app.R
import extensions.setPaddingRes

internal class ChipsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs) {

    /**
     * Readable from outside but assignable only inside this class.
     */
    var state: ChipsState? = null
        private set

    /**
     * Stays null until a caller assigns it.
     */
    var actionListener: ((ChipAction) -> Unit)? = null

    init {
        layoutParams = ChipGroup.LayoutParams(-1, -2)

        setPaddingRes(
            this,
            R.dimen.spacing_m,
            R.dimen.spacing_m,
            R.dimen.spacing_m,
            R.dimen.spacing_m
        )

        setChipSpacing(resources.getDimensionPixelSize(R.dimen.spacing_xs))
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}

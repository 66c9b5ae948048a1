/*
 * A ConstraintLayout that inflates its title layout into itself and, when created, limits the
 * title label's line count from the view's styled attributes.
 */
package com.melvotec.consumer.component.productadapters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import au.HorizontalInfoComponentBinding
import cu.HorizontalInfoState
import zt.HorizontalInfoStyleable

@Deprecated("")
class HorizontalInfoComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    val state: HorizontalInfoState? = null

    @VisibleForTesting
    internal val binding = HorizontalInfoComponentBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Title max lines come from the styled attributes, defaulting to 2
        context.obtainStyledAttributes(attributeSet, HorizontalInfoStyleable.attrs).apply {
            // Index 0 is the first entry of HorizontalInfoStyleable.attrs.
            binding.labelTitle.maxLines = getInteger(0, 2)
            // The TypedArray must not be read after recycle(), so every value is taken before this
            // call.
            recycle()
        }
    }

    var actionListener: ((Unit) -> Unit)? = null
}

/*
 * A ConstraintLayout tile that inflates its binding into itself and turns stepper events into
 * ProductTileAction values for actionListener. Each stepper action is combined with the current
 * state by ProductTileActionFactory, so state must be set before stepper input is reported. Clicks
 * on the whole tile go to a ProductTileClickListener built around this view.
 */
package com.melvotec.consumer.component.productadapters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import au.HorizontalProductTileComponentBinding
import cu.HorizontalProductTileState
import cu.ProductTileAction
import cu.ProductTileActionFactory
import zt.ProductTileClickListener

@Deprecated("")
class HorizontalProductTileComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    @VisibleForTesting
    internal val binding = HorizontalProductTileComponentBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var state: HorizontalProductTileState? = null

    init {
        // The lambda reads state and actionListener only when a stepper action arrives, so both
        // can be assigned after construction; while state is null the action is dropped.
        binding.stepperComponent.actionListener = { stepperAction ->
            state?.let {
                actionListener?.invoke(ProductTileActionFactory.create(stepperAction, it))
            }
        }

        setOnClickListener(ProductTileClickListener(this))
    }

    /**
     * Its null initializer runs after the init block, which is harmless because init only captures
     * this property in a lambda and never assigns it.
     */
    var actionListener: ((ProductTileAction) -> Unit)? = null
}

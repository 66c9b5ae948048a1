/*
 * Builds a fixed-look toolbar whose content is read once, from XML attributes, while the view is
 * constructed. The only attributes used are a title and an optional icon for the first right
 * button. The left button is always shown and the second right button is always hidden. Button
 * clicks become ToolbarAction values passed to actionListener. There is no bind method, so state
 * only changes inside init.
 */
package com.melvotec.consumer.component.toolbar

import android.animation.LayoutTransition
import android.util.AttributeSet
import android.view.LayoutInflater
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui.toolbar2.ToolbarBinding
import ui.toolbar.ToolbarState
import app.ui.extensions.setPaddingDimens
import app.ui.extensions.setTextOrHide

@Deprecated("")
class ToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    internal val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    var actionListener: ((ToolbarAction) -> Unit)? = null

    var state: ToolbarState? = null
        private set

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        setBackgroundColor(ContextCompat.getColor(context, ui.constants.R.color.palette_main1))
        setPaddingDimens(
            R.dimen.toolbar_padding_horizontal,
            R.dimen.toolbar_padding_horizontal,
        )
        // Animates child visibility changes, such as the buttons toggled below.
        layoutTransition = LayoutTransition()

        // Passing 0 for both defStyleAttr and defStyleRes means values come only from the XML
        // attributes, with no theme default style.
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarComponent, defValue, defValue).apply {
            val title = getString(R.styleable.ToolbarComponent_toolbarTitle)
            // Int.MIN_VALUE marks a missing attribute and becomes null in the state below, which
            // hides btnRightOne.
            val rightButton1Res = getResourceId(R.styleable.ToolbarComponent_toolbarRightButton1, Int.MIN_VALUE)
            val toolbarState =
                ToolbarState(
                    title = title,
                    rightButton1Res = rightButton1Res.takeIf { it != Int.MIN_VALUE },
                )
            // state is still null during construction, so this branch runs and applies the XML
            // values.
            if (state != toolbarState) {
                state = toolbarState
                state?.let {
                    binding.btnLeft.visibility = VISIBLE
                    binding.btnRightTwo.visibility = GONE
                    val iconRes = it.rightButton1Res
                    if (iconRes != null) {
                        binding.btnRightOne.visibility = VISIBLE
                        binding.btnRightOne.setIconResource(iconRes)
                    } else {
                        binding.btnRightOne.visibility = GONE
                    }
                    binding.txtTitle.setTextOrHide(it.title)
                }
            }
            // The TypedArray must be recycled after its values are read; the state already holds
            // copies of them.
            recycle()
        }

        // Each lambda reads actionListener when the click happens, so a listener set after
        // construction still receives events; clicks arriving while it is null are dropped.
        binding.btnLeft.setOnClickListener { actionListener?.invoke(ToolbarAction.SelectButtonLeft) }
        binding.btnRightOne.setOnClickListener { actionListener?.invoke(ToolbarAction.SelectButtonRightOne) }
        // The second right button reports SelectButtonSkip.
        binding.btnRightTwo.setOnClickListener { actionListener?.invoke(ToolbarAction.SelectButtonSkip) }
    }

    companion object {
        private const val defValue: Int = 0
    }
}

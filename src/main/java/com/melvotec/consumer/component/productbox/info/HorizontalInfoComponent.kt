/*
 * Inflates horizontal_info_component into a ConstraintLayout and limits the title's line count
 * from its XML attributes.
 */
package com.melvotec.consumer.component.productbox.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pickery.app.R
import kotlin.jvm.JvmOverloads
import productboxbinding.HorizontalInfoBinding

class HorizontalInfoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    internal val binding: HorizontalInfoBinding
    var state: InfoState? = null
        private set
    var actionListener: ((Unit) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.horizontal_info_component, this)
        binding = HorizontalInfoBinding.bind(this)

        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalInfoComponent)
        // Index 0 of the HorizontalInfoComponent styleable array sets the title's max lines; if
        // the attribute is absent, the limit is 2.
        binding.labelTitle.maxLines = attrsArray.getInteger(0, 2)
        // The TypedArray must be recycled after reading and must not be accessed afterwards.
        attrsArray.recycle()
    }
}

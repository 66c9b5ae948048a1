/*
 * Material button that underlines its text by adding the underline bit to its paint flags once, at
 * construction.
 */
package com.melvotec.consumer.commons.components.button

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

@Suppress("unused")
class LinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialButton(context, attrs) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

/*
 * An EditText whose constructor loads three icon drawables, tints only the leading one, reads one
 * boolean styled attribute into rounded and applies a fixed background; actionListener is a public
 * nullable callback that takes Unit.
 */
package com.melvotec.consumer.commons.components.textfield

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads

class TextFieldComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * SRC_IN keeps the drawable's own shape and alpha and replaces its colours with the tint
     * colour; if the drawable cannot be loaded, the safe call skips the tint and the field stays
     * null.
     */
    private val leadingIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.text_field_leading_icon)
            ?.apply { setColorFilter(ContextCompat.getColor(context, R.color.text_field_icon_tint), PorterDuff.Mode.SRC_IN) }
    private val trailingIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.text_field_trailing_icon)
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.text_field_clear_icon)

    private val rounded: Boolean

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextFieldComponent, 0, 0)
        // Index 0 is the first attribute in the TextFieldComponent styleable array; when the
        // attribute is absent, rounded is false.
        rounded = typedArray.getBoolean(0, false)

        // Recycling returns the array for reuse, so it is read completely before this line.
        typedArray.recycle()
        setBackgroundResource(R.drawable.text_field_background)
    }

    var actionListener: ((Unit) -> Unit)? = null
}

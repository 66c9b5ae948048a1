package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view drawn in software; loadImage gives it no hardware bitmaps. */
class SoftwareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
}

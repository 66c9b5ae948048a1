package app.ui.card

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card the app's view components (the snackbar card among them) are drawn on. */
open class BaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs)

package app.ui.card

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** Base of the app's card-shaped views (the view snackbar): a Material card. */
open class BaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs)

/*
 * Legacy error block that inflates its layout into a vertical LinearLayout and finds three
 * required children, failing fast with a NullPointerException that names any missing resource. It
 * then sets the background and padding and forwards action-button clicks to actionListener. It
 * reads the title, subtitle and action label once from the XML attributes into an ErrorState,
 * which it shows in the labels. Nothing after construction changes these texts.
 */
package com.melvotec.consumer.component.error

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.pickery.app.R
import gk.ViewStyles
import app.ui.extensions.layoutInflater
import hm.ErrorState
import hm.ErrorStyleable

/**
 * Legacy component, do not add any modifications to it.
 */
@Deprecated("Use CW")
class ErrorComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Called with Unit on each action-button click; while null, clicks are ignored.
     */
    var actionListener: ((Unit) -> Unit)? = null

    var state: ErrorState? = null
        private set

    init {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        layoutInflater.inflate(R.layout.error_component, this)
        val buttonAction = ViewBindings.findChildViewById<MaterialButton>(this, R.id.button_action)
            ?: throw missingView(R.id.button_action)
        val labelSubtitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.label_subtitle)
            ?: throw missingView(R.id.label_subtitle)
        val labelTitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.label_title)
            ?: throw missingView(R.id.label_title)
        // Default params are full width, with a height that wraps the content.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        ViewStyles.setBackgroundColorRes(R.color.neutral_100, this)
        ViewStyles.setPaddingRes(
            this,
            R.dimen.spacing_m,
            R.dimen.spacing_m,
            R.dimen.spacing_m,
            R.dimen.spacing_m
        )
        buttonAction.setOnClickListener { actionListener?.invoke(Unit) }
        // With null attrs or unset attributes, getString yields null, which orEmpty turns into an
        // empty text.
        val typedArray = context.obtainStyledAttributes(attrs, ErrorStyleable.attributes, 0, 0)
        // styleable indices: 2 = title, 1 = subtitle, 0 = action label
        val errorMessageTitle = typedArray.getString(2).orEmpty()
        val errorMessageSubtitle = typedArray.getString(1).orEmpty()
        val errorActionLabel = typedArray.getString(0).orEmpty()
        val newState = ErrorState(
            errorMessageTitle = errorMessageTitle,
            errorMessageSubtitle = errorMessageSubtitle,
            errorActionLabel = errorActionLabel
        )
        // State starts null here, so the labels are filled on construction.
        if (state != newState) {
            state = newState
            labelTitle.text = errorMessageTitle
            labelSubtitle.text = errorMessageSubtitle
            buttonAction.text = errorActionLabel
        }
        // Recycled only after all three reads; the array must not be read afterwards.
        typedArray.recycle()
    }
}

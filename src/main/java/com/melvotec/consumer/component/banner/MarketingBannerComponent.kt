/*
 * A banner that inflates its layout, builds a binding from three required children and fills the
 * parent's width at a fixed height. A click listener is created with this component. bindState is
 * the only writer of state, and it pushes the image URL and title into the bound views.
 * Construction fails at once if a child is missing.
 */
package com.melvotec.consumer.component.banner

import bindings.MarketingBannerBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import app.banner.BannerAction
import app.banner.BannerState
import app.banner.MarketingBannerClickListener
import app.ui.extensions.loadImage
import app.ui.extensions.setSelectableForeground
import app.view.root.ViewFinder
import kotlin.jvm.JvmOverloads
import app.R

class MarketingBannerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var actionListener: ((BannerAction) -> Unit)? = null

    var state: BannerState? = null
        private set

    internal val binding: MarketingBannerBinding

    init {
        // Because this view is the inflate root, the inflated children become its children, which
        // lets the lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.marketing_banner_component, this)
        // Looks up the required child views; the id of the first missing one is reported.
        var missingId = R.id.guideline
        var views: MarketingBannerBinding? = null
        // The guideline is only checked for presence and is not stored in the binding.
        if ((ViewFinder.findChildView(R.id.guideline, this) as Guideline?) != null) {
            missingId = R.id.image_banner
            val imageBanner = ViewFinder.findChildView(R.id.image_banner, this) as AppCompatImageView?
            if (imageBanner != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildView(R.id.title, this) as AppCompatTextView?
                if (title != null) {
                    views = MarketingBannerBinding(this, imageBanner, title)
                }
            }
        }
        // missingId moves forward as each lookup succeeds. For example, if the guideline and image
        // are found but the title is not, the message names R.id.title.
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        // The width matches the parent and the height comes from a dimension resource.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.marketing_banner_height)
        )
        setOnClickListener(MarketingBannerClickListener(this))
        background = ContextCompat.getDrawable(context, R.drawable.banner_rounded_background)
        // Children are clipped to the background's outline, so the image cannot draw outside the
        // background's shape.
        clipToOutline = true
        setSelectableForeground()
    }

    fun bindState(state: BannerState) {
        // The comparison uses BannerState's equals, so binding an equal state again does not
        // reload the image or reset the title.
        if (this.state == state)
            return
        this.state = state

        binding.imageBanner.loadImage(state.imageUrl, R.drawable.banner_marketing_placeholder)
        binding.title.text = state.title
    }
}

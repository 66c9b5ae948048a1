/*
 * A fixed-size banner that inflates its layout and requires an image child and a title child,
 * building a binding from them or throwing with the missing id. It sets a click listener created
 * with itself, a background drawable and outline clipping. bindState stores a new state and loads
 * its image URL, using the slider placeholder, and its title. The setter of state is private, so
 * only bindState changes it.
 */
package com.melvotec.consumer.component.banner

import bindings.SliderBannerBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.banner.BannerAction
import app.banner.BannerState
import app.banner.SliderBannerClickListener
import app.ui.extensions.loadImage
import app.ui.extensions.setSelectableForeground
import app.view.root.ViewFinder
import kotlin.jvm.JvmOverloads
import app.R

class SliderBannerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var actionListener: ((BannerAction) -> Unit)? = null

    var state: BannerState? = null
        private set

    internal val binding: SliderBannerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.slider_banner_component, this)
        // Looks up the required child views; the id of the first missing one is reported.
        var missingId = R.id.image_banner
        var views: SliderBannerBinding? = null
        // The image is looked up before the title, so a layout missing both reports
        // R.id.image_banner.
        val imageBanner = ViewFinder.findChildView(R.id.image_banner, this) as AppCompatImageView?
        if (imageBanner != null) {
            missingId = R.id.title
            val title = ViewFinder.findChildView(R.id.title, this) as AppCompatTextView?
            if (title != null) {
                views = SliderBannerBinding(this, imageBanner, title)
            }
        }
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        // Both width and height come from dimension resources, so the banner has the same size in
        // any parent.
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.slider_banner_width),
            resources.getDimensionPixelSize(R.dimen.slider_banner_height)
        )
        setOnClickListener(SliderBannerClickListener(this))
        background = ContextCompat.getDrawable(context, R.drawable.banner_rounded_background)
        // Outline clipping keeps the children inside the background's outline.
        clipToOutline = true
        setSelectableForeground()
    }

    fun bindState(state: BannerState) {
        // An equal state returns early, which prevents a second image load for the same data.
        if (this.state == state)
            return
        this.state = state

        binding.imageBanner.loadImage(state.imageUrl, R.drawable.banner_slider_placeholder)
        binding.title.text = state.title
    }
}

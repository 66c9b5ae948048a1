/*
 * A grid banner that inflates its layout and requires an image child and a title child, and throws
 * naming the first one missing. Unlike the other banners it sets no layout params and has no
 * bindState. Its state is publicly settable, and nothing in this class reads it or pushes it into
 * the views.
 */
package com.melvotec.consumer.component.banner

import bindings.SliderBannerGridBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.banner.BannerAction
import app.banner.BannerState
import app.banner.SliderBannerGridClickListener
import app.ui.extensions.setSelectableForeground
import app.view.root.ViewFinder
import kotlin.jvm.JvmOverloads
import app.R

class SliderBannerGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var actionListener: ((BannerAction) -> Unit)? = null

    var state: BannerState? = null

    internal val binding: SliderBannerGridBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.slider_banner_grid_component, this)
        // Looks up the required child views; the id of the first missing one is reported.
        var missingId = R.id.image_banner
        var views: SliderBannerGridBinding? = null
        // The lookup order decides the reported id: with no image child, missingId is still
        // R.id.image_banner when the throw runs.
        val imageBanner = ViewFinder.findChildView(R.id.image_banner, this) as AppCompatImageView?
        if (imageBanner != null) {
            missingId = R.id.title
            val title = ViewFinder.findChildView(R.id.title, this) as AppCompatTextView?
            if (title != null) {
                views = SliderBannerGridBinding(this, imageBanner, title)
            }
        }
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        // The listener is given this component, and the background and outline clipping follow it,
        // as in the other banners.
        setOnClickListener(SliderBannerGridClickListener(this))
        background = ContextCompat.getDrawable(context, R.drawable.banner_rounded_background)
        clipToOutline = true
        setSelectableForeground()
    }
}

package com.melvotec.consumer.component.banner

import bindings.SliderBannerSquarishGridBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.banner.BannerAction
import app.banner.BannerState
import app.banner.SliderBannerSquarishGridClickListener
import app.ui.extensions.setSelectableForeground
import app.view.root.ViewFinder
import kotlin.jvm.JvmOverloads

/**
 * Card whose height is derived from its measured width, so the banner keeps one shape at any
 * width.
 */
class SliderBannerSquarishGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    var actionListener: ((BannerAction) -> Unit)? = null

    var state: BannerState? = null

    internal val binding: SliderBannerSquarishGridBinding

    private val heightRatio: Double

    init {
        LayoutInflater.from(context).inflate(2131558740, this)
        // Looks up the required child views; the id of the first missing one is reported.
        var missingId = 2131362465
        var views: SliderBannerSquarishGridBinding? = null
        val imageBanner = ViewFinder.findChildView(2131362465, this) as AppCompatImageView?
        if (imageBanner != null) {
            missingId = 2131362535
            val title = ViewFinder.findChildView(2131362535, this) as AppCompatTextView?
            if (title != null) {
                views = SliderBannerSquarishGridBinding(this, imageBanner, title)
            }
        }
        // Fails construction if either view is missing, naming the id held in missingId at that
        // point.
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        val width = resources.getDimensionPixelSize(2131166189)
        // Ratio of the two dimension resources, height over width; for example 150 px over 200 px
        // gives 0.75.
        heightRatio = resources.getDimensionPixelSize(2131166188).toDouble() / width
        setOnClickListener(SliderBannerSquarishGridClickListener(this))
        setSelectableForeground()
    }

    // The height follows the measured width at a fixed ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec's size is used; the parent's height spec is ignored.
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height is forced to an exact value; 0.75 × 301 px = 225.75, truncated to 225 px.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec((heightRatio * size).toInt(), View.MeasureSpec.EXACTLY)
        )
    }
}

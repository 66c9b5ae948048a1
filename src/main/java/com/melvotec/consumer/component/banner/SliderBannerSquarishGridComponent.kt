/*
 * A card banner that inflates its layout and requires an image child and a title child. In its
 * constructor it computes a height-to-width ratio from two dimension resources. onMeasure uses
 * that ratio to derive the height from whatever width the parent offers, so the card keeps the
 * resources' proportions at any width. State is publicly settable and not read here.
 */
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
import app.R

class SliderBannerSquarishGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    var actionListener: ((BannerAction) -> Unit)? = null

    var state: BannerState? = null

    internal val binding: SliderBannerSquarishGridBinding

    private val heightRatio: Double

    init {
        LayoutInflater.from(context).inflate(R.layout.slider_banner_squarish_grid_component, this)
        // Looks up the required child views; the id of the first missing one is reported.
        var missingId = R.id.image_banner
        var views: SliderBannerSquarishGridBinding? = null
        val imageBanner = ViewFinder.findChildView(R.id.image_banner, this) as AppCompatImageView?
        if (imageBanner != null) {
            missingId = R.id.title
            val title = ViewFinder.findChildView(R.id.title, this) as AppCompatTextView?
            if (title != null) {
                views = SliderBannerSquarishGridBinding(this, imageBanner, title)
            }
        }
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        val width = resources.getDimensionPixelSize(R.dimen.slider_banner_squarish_grid_width)
        // Dividing as doubles keeps the fraction. For example, a 160 px width and a 200 px height
        // give 1.25, whereas integer division would give 1.
        heightRatio = resources.getDimensionPixelSize(R.dimen.slider_banner_squarish_grid_height).toDouble() / width
        setOnClickListener(SliderBannerSquarishGridClickListener(this))
        setSelectableForeground()
    }

    // The height follows the measured width at a fixed ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, with a ratio of 1.25 and a width of 320, the height spec is EXACTLY 400.
        // toInt truncates, and a width spec of size 0 yields height 0.
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec((heightRatio * size).toInt(), View.MeasureSpec.EXACTLY)
        )
    }
}

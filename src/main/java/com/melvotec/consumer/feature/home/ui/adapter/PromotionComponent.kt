/*
 * Promotions section view: it inflates a horizontal banner list, wires a BannerAdapter whose
 * clicks go to a PromotionClickHandler built from this component, and snaps scrolling to a single
 * banner. The holder supplies actionListener and state.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.PagerSnapHelper
import app.banner.ui.BannerAdapter
import com.melvotec.consumer.feature.home.R
import com.melvotec.consumer.feature.home.Section
import databinding.PromotionBinding
import home.events.PromotionClickHandler

class PromotionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal val binding: PromotionBinding
    val adapter: BannerAdapter

    var actionListener: ((HomeAction.PromotionSelected) -> Unit)? = null

    var state: Section.PromotionsSection? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.promotion_component, this)
        binding = PromotionBinding.bind(this)
        // The click handler receives the component, so it can use whatever listener and state are
        // set when a click arrives.
        adapter = BannerAdapter(PromotionClickHandler(this))
        binding.promotionRecyclerView.adapter = adapter
        // PagerSnapHelper lets each fling settle on one banner instead of stopping partway between
        // banners.
        PagerSnapHelper().attachToRecyclerView(binding.promotionRecyclerView)
    }
}

/*
 * Horizontal product group slider with a clickable title. The init block sets up the first-column
 * spacing, a swipe touch listener and the title click listener, and each of these handlers
 * receives this component. setupAdapter must run after productImpressionCandidateCapturer has been
 * assigned, because the adapter is built from that value. The window attach and detach hooks start
 * impression capture on the adapter, and they do nothing until an adapter exists.
 */
package com.melvotec.consumer.feature.home.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.melvotec.consumer.feature.home.R
import databinding.ProductGroupHeaderBinding
import home.events.ProductGroupActionHandler
import home.events.ProductGroupActionLambda
import home.events.ProductGroupClickListener
import home.events.ProductGroupRightAction
import home.events.ProductGroupViewBase
import app.ui.extensions.FirstColumnSpacingDecoration
import app.home.ProductGroupState
import app.banner2.SwipeTouchListener
import app.preload.ImpressionScrollListener
import kotlinx.coroutines.launch
import app.orderdetails.productlist.ImpressionCaptureTask
import app.orderdetails.productlist.SliderProductTileAdapter

class ProductGroupComponent(context: Context, attrs: AttributeSet?) :
    ProductGroupViewBase(context, attrs) {

    private val binding: ProductGroupHeaderBinding

    var actionListener: ((Any) -> Unit)? = null
    var state: ProductGroupState? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which happens if
     * setupAdapter is called first.
     */
    lateinit var productImpressionCandidateCapturer: ImpressionScrollListener
    /**
     * Stays null until setupAdapter runs.
     */
    private var adapter: SliderProductTileAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.product_group_header_item, this)
        binding = ProductGroupHeaderBinding.bind(this)
        binding.productGroupRecycler.addItemDecoration(FirstColumnSpacingDecoration(binding.productGroupRecycler))
        // The left and right swipe actions are both built from this component.
        val touchListener = SwipeTouchListener(
            binding.productGroupRecycler,
            ProductGroupActionLambda(this@ProductGroupComponent, 0),
            ProductGroupRightAction(this@ProductGroupComponent)
        )
        binding.productGroupRecycler.addOnItemTouchListener(touchListener)
        binding.title.setOnClickListener(ProductGroupClickListener(this@ProductGroupComponent))
    }

    /**
     * Every call builds a new adapter and replaces the one the recycler held before.
     */
    fun setupAdapter(lifecycleOwner: LifecycleOwner) {
        SliderProductTileAdapter(
            lifecycleOwner,
            productImpressionCandidateCapturer,
            null,
            ProductGroupActionHandler(this@ProductGroupComponent)
        ).also {
            adapter = it
            binding.productGroupRecycler.adapter = it
        }
    }

    override fun onAttachedToWindow() {
        // Impressions are captured before the superclass attach runs.
        adapter?.captureImpressions()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // If the adapter's scope is null, no capture happens. Otherwise the capture runs in a
        // coroutine on that scope and can finish after the view has detached.
        adapter?.let { productAdapter ->
            productAdapter.scope?.launch {
                ImpressionCaptureTask(productAdapter).run()
            }
        }
        super.onDetachedFromWindow()
    }
}

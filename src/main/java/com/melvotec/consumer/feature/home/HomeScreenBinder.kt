package com.melvotec.consumer.feature.home

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.banner2.AnimatedProgressContent
import app.banner2.AppBarOffsetListener
import app.banner2.BannerEdgeEffectFactory
import app.banner2.BannerInsetsListener
import app.banner2.BannerSliderController
import home.events.HomeFeedAdapter
import app.home.HomeLayoutViews
import app.home.ItemEventMapper
import app.home.ToolbarActionMapper
import impressions.ProductImpressionTracking

internal class HomeScreenBinder(
    val lifecycleOwner: LifecycleOwner,
    val binding: HomeLayoutViews,
    productImpressionCapturer: ProductImpressionTracking.ProvideProductImpressions,
    val callbacks: HomeFragment.EventForwarder,
) {
    /**
     * The banner is wired only when both the app bar and the progress view exist. Otherwise this
     * stays null and the banner setup in init is skipped.
     */
    private val bannerController: BannerSliderController? =
        if (binding.appBarLayout != null && binding.progressView != null) {
            BannerSliderController(binding)
        } else {
            null
        }

    /**
     * Declared before init, so the adapter already exists when init assigns it to the
     * RecyclerView.
     */
    val adapter = HomeFeedAdapter(
        lifecycleOwner = lifecycleOwner,
        productImpressionCapturer = productImpressionCapturer,
        eventMapper = ItemEventMapper(binder = this),
    )

    init {
        val appBarLayout = binding.appBarLayout
        val progressView = binding.progressView
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        // Without the app bar and progress view, nested scrolling is turned off so the list does
        // not dispatch scroll to a parent.
        if (appBarLayout == null || progressView == null) {
            recyclerView.isNestedScrollingEnabled = false
        }

        recyclerView.addOnScrollListener(HomeScrollListener(binder = this))

        bannerController?.let { controller ->
            val bannerBinding = controller.binding
            val appBar = controller.appBarLayout
            val progress = controller.composeView
            if (progress != null && appBar != null) {
                progress.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                progress.setContent { AnimatedProgressContent(controller = controller) }
                ViewCompat.setOnApplyWindowInsetsListener(bannerBinding.toolbar, BannerInsetsListener(controller, progress))
                // Requests insets right after setting the listener, so it runs for the current
                // insets and not only for later changes.
                ViewCompat.requestApplyInsets(bannerBinding.toolbar)
                val offsetListener = AppBarOffsetListener(controller = controller)
                appBar.addOnOffsetChangedListener(offsetListener)
                bannerBinding.recyclerView.edgeEffectFactory = BannerEdgeEffectFactory(controller = controller)
            }
        }

        binding.toolbar.setActionListener(ToolbarActionMapper(binder = this))
    }

    fun setContentVisible(visible: Boolean) {
        // Runs whether content is shown or hidden, so the banner always fades out here.
        fadeOutBanner()
        binding.headerView.isVisible = visible
    }

    private fun fadeOutBanner() {
        val bannerView = binding.bannerView
        // Only a visible banner is animated. After the 300 ms fade it is set to gone, so it no
        // longer takes layout space.
        bannerView
            .takeIf { it.isVisible }
            ?.animate()
            ?.alpha(0f)
            ?.setDuration(300L)
            ?.withEndAction { bannerView.isVisible = false }
            ?.start()
    }
}

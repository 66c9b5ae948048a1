package com.melvotec.consumer.feature.home

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import home.events.HomeFeedAdapter
import app.home.HomeLayoutViews

internal class HomeScreenBinder(
    val lifecycleOwner: LifecycleOwner,
    val binding: HomeLayoutViews,
    val callbacks: (HomeEvent2) -> Unit,
) {
    /**
     * Declared before init, so the adapter already exists when init assigns it to the
     * RecyclerView. Each action of a feed item goes to the view model as a feed event.
     */
    val adapter = HomeFeedAdapter(
        lifecycleOwner = lifecycleOwner,
        listener = { action -> callbacks(HomeEvent2.Feed(action)) },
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
    }

    /**
     * Ready shows the toolbar (delivery address, hub hours) and the feed's sections; loading and
     * error hide the feed, and the placeholder view shows them.
     */
    fun onStateChanged(state: HomeUiState) {
        when (state) {
            is HomeUiState.Ready -> {
                state.toolbarState?.let { binding.toolbar.bindState(it) }
                adapter.submitList(state.homeContents)
                setContentVisible(true)
            }
            HomeUiState.Loading, HomeUiState.Error -> {
                adapter.submitList(emptyList())
                setContentVisible(false)
            }
        }
        binding.placeholderView.isVisible = state !is HomeUiState.Ready
    }

    fun setContentVisible(visible: Boolean) {
        // Hidden content fades the banner out; shown content shows it again, at full alpha and with
        // a pending fade cancelled, so the top banner of a Ready state is seen.
        if (visible) {
            binding.bannerView.animate().cancel()
            binding.bannerView.alpha = 1f
            binding.bannerView.isVisible = true
        } else {
            fadeOutBanner()
        }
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

/*
 * Sends SearchOpen through the binder's callbacks each time the user starts dragging the feed;
 * settling and idle states send nothing.
 */
package com.melvotec.consumer.feature.home

import androidx.recyclerview.widget.RecyclerView

internal class HomeScrollListener(
    private val binder: HomeScreenBinder,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            binder.callbacks.invoke(HomeAction.SearchOpen)
        }
    }
}

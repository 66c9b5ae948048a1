/*
 * Screen-wide state for the home screen: loading, error, or content ready to show.
 */
package com.melvotec.consumer.feature.home

import app.banner2.TopInfoBannerState
import app.ui.toolbar.ToolbarHomeState

sealed interface HomeUiState {
    data object Loading : HomeUiState
    /**
     * A null toolbarState makes the binder skip toolbar binding while still showing the sections.
     */
    data class Ready(
        val toolbarState: ToolbarHomeState?,
        val homeContents: List<Section>,
        val topInfoBannerState: TopInfoBannerState?,
    ) : HomeUiState

    data object Error : HomeUiState
}

/*
 * Closed set of click events ToolbarComponent sends to its actionListener, one per toolbar button.
 */
package com.melvotec.consumer.component.toolbar

sealed class ToolbarAction {
    data object SelectButtonLeft : ToolbarAction()
    data object SelectButtonRightOne : ToolbarAction()
    data object SelectButtonSkip : ToolbarAction()
}

/*
 * Closed set of user and lifecycle actions the first screen's view model handles.
 */
package com.melvotec.consumer.feature.zenterio

internal sealed interface ScreenAction {
    object ScreenOpenedAction : ScreenAction

    object BackClickAction : ScreenAction

    object HelpClickAction : ScreenAction

    object CancelClickAction : ScreenAction
}

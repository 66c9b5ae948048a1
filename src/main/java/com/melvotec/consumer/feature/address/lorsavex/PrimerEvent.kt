/*
 * User actions from the location primer and its settings dialog, each passed to the view model's
 * onEvent.
 */
package com.melvotec.consumer.feature.address.lorsavex

sealed interface PrimerEvent {
    data object OnShareMyLocationClick : PrimerEvent
    data object OnEnterManuallyClick : PrimerEvent
    data object OnSkipClick : PrimerEvent
    data object OnBackClick : PrimerEvent
    data object OnEnableInSettingsClick : PrimerEvent
    data object OnEnableInSettingsDialogDismiss : PrimerEvent
}

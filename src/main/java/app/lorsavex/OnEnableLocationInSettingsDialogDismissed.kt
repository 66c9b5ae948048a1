/*
 * Payload-free event for dismissing the enable-location-in-settings dialog.
 */
package app.lorsavex

internal data object OnEnableLocationInSettingsDialogDismissed : LorsaVexEvent

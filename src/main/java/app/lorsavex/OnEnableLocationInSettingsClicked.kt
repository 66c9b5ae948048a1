/*
 * Payload-free event for a tap on enabling location in settings.
 */
package app.lorsavex

internal data object OnEnableLocationInSettingsClicked : LorsaVexEvent

/*
 * Sealed root of toolbar button states, each carrying a string key.
 */
package app.ui.toolbar

sealed class ButtonState(val key: String)

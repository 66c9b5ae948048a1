/*
 * Sealed group of states, all of which share the key cta_pick_slot.
 */
package app.ui.toolbar

sealed class CtaButtonState : ButtonState(key = "cta_pick_slot")

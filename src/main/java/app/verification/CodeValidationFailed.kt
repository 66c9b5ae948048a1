/*
 * View effect with no payload; its data object form gives equality and a readable toString.
 */
package app.verification

import mvi.ViewEffect

internal data object CodeValidationFailed : ViewEffect()

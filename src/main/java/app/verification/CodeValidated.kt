/*
 * View effect with no payload, shared as a single data object instance.
 */
package app.verification

import mvi.ViewEffect

internal data object CodeValidated : ViewEffect()

/*
 * View effect with no fields, shared as a single data object instance.
 */
package app.verification

import mvi.ViewEffect

internal data object Loading : ViewEffect()

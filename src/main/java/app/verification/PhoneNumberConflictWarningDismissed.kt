/*
 * Payload-free view effect; one data object instance is reused for every emission.
 */
package app.verification

import mvi.ViewEffect

internal data object PhoneNumberConflictWarningDismissed : ViewEffect()

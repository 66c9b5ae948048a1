/*
 * processResult turns this effect into a fresh resetCounter event, without tracking.
 */
package app.verification

import mvi.ViewEffect

data object VerificationCodeRequested: ViewEffect()

package app.verification

import mvi.ViewEffect as ViewResult

/**
 * Only the counter reset is applied in state; this result is not tracked.
 */
data object VerificationCodeRequested: ViewResult()

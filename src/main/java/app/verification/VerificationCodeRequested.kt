package app.verification

import app.presentation.ViewResult

/**
 * Only the counter reset is applied in state; this result is not tracked.
 */
data object VerificationCodeRequested: ViewResult()

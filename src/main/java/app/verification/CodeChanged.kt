/*
 * View effect carrying one VerificationCode, with equality and hashing based on that code.
 */
package app.verification

import mvi.ViewEffect

internal data class CodeChanged(val code: VerificationCode) : ViewEffect()

/*
 * UI event carrying a VerificationCode; as a plain class it compares by identity, not by code.
 */
package app.verification

internal class CodeEntered(val code: VerificationCode) : UiEvent()

/*
 * Sealed root of the screen's events, matched exhaustively in onEventCoroutine.
 */
package forgotpassword

sealed class UiEvent

/*
 * Stateless result that reduce turns into loading with any error cleared.
 */
package app.feature.referfriend

internal object Idle : ScreenResult

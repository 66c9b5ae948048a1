/*
 * Sealed set of results, which lets reduce map each one to a new ViewState without an else branch.
 */
package app.feature.referfriend

internal sealed interface ScreenResult

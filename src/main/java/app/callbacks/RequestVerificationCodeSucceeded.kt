/*
 * A successful code request; reducing it clears the loading flag.
 */
package app.callbacks

internal data object RequestVerificationCodeSucceeded : UiResult()

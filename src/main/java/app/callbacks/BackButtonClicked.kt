/*
 * Argument-free view event for a back press; one shared instance.
 */
package app.callbacks

data object BackButtonClicked : ViewEvent()

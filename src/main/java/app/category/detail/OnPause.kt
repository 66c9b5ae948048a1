/*
 * Singleton event with no payload, for the screen's pause lifecycle step.
 */
package app.category.detail

data object OnPause : CategoryDetailEvent

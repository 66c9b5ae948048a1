/*
 * Singleton event with no payload, for the screen's resume lifecycle step.
 */
package app.category.detail

data object OnResume : CategoryDetailEvent

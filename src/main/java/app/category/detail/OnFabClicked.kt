/*
 * Singleton event with no payload, for a click on the floating action button.
 */
package app.category.detail

data object OnFabClicked : CategoryDetailEvent

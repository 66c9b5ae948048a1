/*
 * Singleton event with no payload that asks the category screen to load.
 */
package app.category.detail

data object Load : CategoryDetailEvent

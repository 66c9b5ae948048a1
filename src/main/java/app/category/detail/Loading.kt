/*
 * Singleton result with no payload that marks a load in progress.
 */
package app.category.detail

data object Loading : CategoryDetailResult

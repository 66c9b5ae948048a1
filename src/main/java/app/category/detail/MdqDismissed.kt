/*
 * Singleton result with no payload, used for the MDQ dismissal case.
 */
package app.category.detail

data object MdqDismissed : CategoryDetailResult

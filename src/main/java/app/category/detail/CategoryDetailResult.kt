/*
 * Sealed root type for every category-detail result, such as Loading, Success or Failure.
 */
package app.category.detail

sealed interface CategoryDetailResult

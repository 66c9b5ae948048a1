/*
 * Contract for producing an updated category detail view state from an existing one and a
 * SyncSource.
 */
package app.category2

import app.cart.SyncSource
import app.category.detail.CategoryDetailV2ViewState

interface CategoryListingBuilder {
    suspend fun buildListing(categoryDetail: CategoryDetailV2ViewState, provider: SyncSource): CategoryDetailV2ViewState
}

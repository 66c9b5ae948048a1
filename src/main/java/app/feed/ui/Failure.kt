/*
 * Product listing state for a failure, holding the static header shown as the empty state.
 */
package app.feed.ui

import app.ui2.HeaderModel

public data class Failure(
    public val emptyState: HeaderModel.Static,
) : ProductListingState

/*
 * Product listing state that wraps the MdqReachedState when that limit is reached.
 */
package app.feed.ui

import app.deleteaccount.state.MdqReachedState

internal data class MdqReached(
    public val state: MdqReachedState,
) : ProductListingState

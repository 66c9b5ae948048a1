/*
 * Stores the page as the scroll position, then emits a scroll effect when that page resolves to a
 * list index.
 */
package ui2

class EmitPageSizeLambda(
        private val owner: CategoryDetailsViewModel,
        private val pageIndex: Int
)
{
    suspend operator fun invoke()
    {
        owner.updateState(ScrollPosition(pageIndex))

        val listIndex =
            owner.indexResolver.resolve(pageIndex, owner.uiState.flow.value.listingState)
        // A null result means the page has no list index, so nothing is emitted.
        if (listIndex != null)
        {
            owner.events.emit(CartEffect.ScrollToIndex(listIndex.toInt()))
        }
    }
}

/*
 * Pushes a visible-index change into the owner's state. The change carries the list mapper and the
 * request's first and last visible indexes.
 */
package ui2

class SubmitRequestLambda(
        private val owner: CategoryDetailsViewModel,
        private val request: AddToCartOperations.VisibleRange
)
{
    suspend operator fun invoke()
    {
        owner.updateState(
            VisibleItemIndexesChanged(
                owner.categoryListMapper,
                request.firstVisibleIndex,
                request.lastVisibleIndex
            )
        )
    }
}

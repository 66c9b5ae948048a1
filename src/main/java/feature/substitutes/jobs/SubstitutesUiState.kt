/*
 * Snapshot of the substitutes screen: loading, error, paging position, exit dialog, current page
 * and any MDQ-reached event.
 */
package feature.substitutes.jobs

data class SubstitutesUiState(
    val isLoading: Boolean,
    val error: SubstituteError?,
    val totalPageSize: Int,
    val currentPageIndex: Int,
    val shouldShowExitDialog: Boolean,
    val substitutePage: SubstitutePage?,
    val mdqReachedState: MdqReachedState?,
) {
    companion object {
        /**
         * Initial state: loading, with -1 marking the page total and page index as not yet known.
         */
        val DEFAULT = SubstitutesUiState(
            isLoading = true,
            error = null,
            totalPageSize = -1, //this value is not set yet, using the default one
            currentPageIndex = -1,
            shouldShowExitDialog = false,
            substitutePage = null,
            mdqReachedState = null,
        )
    }
}

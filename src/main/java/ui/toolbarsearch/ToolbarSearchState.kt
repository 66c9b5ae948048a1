/*
 * Render state for the search toolbar: cancel-button visibility, query and triggerListener flag.
 */
package ui.toolbarsearch

data class ToolbarSearchState(
    val isCancelButtonVisible: Boolean,
    val query: String,
    val triggerListener: Boolean,
)

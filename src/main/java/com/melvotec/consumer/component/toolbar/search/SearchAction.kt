/*
 * The two actions a toolbar search reports: a cancel, or a changed query.
 */
package com.melvotec.consumer.component.toolbar.search

sealed interface SearchAction {
    data object Cancel : SearchAction
    data class QueryUpdate(val query: String, val isFromKeyboardAction: Boolean) : SearchAction
}

/*
 * Two data-free screen states, each a singleton object.
 */
package app.ui.collection

sealed interface CollectionDetailState {
    object Loading : CollectionDetailState
    object Ready : CollectionDetailState
}

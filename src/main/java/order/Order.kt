/*
 * Immutable order record: id, number, timestamp string and state.
 */
package order

data class Order(
    val id: String,
    val number: String,
    val timestamp: String,
    val state: CategoryDetailEvent
)

/*
 * An id and label pair, with value equality from the data class.
 */
package app.cart.model

data class Campaign(val id: String, val label: String)

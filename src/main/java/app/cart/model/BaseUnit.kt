/*
 * Pairs a unit string with an integer amount; Serializable, compared by value.
 */
package app.cart.model

import java.io.Serializable

data class BaseUnit(
    val unit: String,
    val amount: Int
) : Serializable

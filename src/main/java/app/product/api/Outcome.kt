/*
 * Either a success holding a value or a failure holding an error model.
 */
package app.product.api

import api.ErrorModel

sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()
    data class Failure(val model: ErrorModel) : Outcome<Nothing>()
}

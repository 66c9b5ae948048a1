/*
 * Response statuses passed to NetworkReporter.sendStatus, each carrying its numeric code.
 */
package app.cart.measurement

enum class HttpStatus(val code: Int) {
    Success(200),
    InternalError(500)
}

/*
 * Reports a request by key, then its status; message defaults to null.
 */
package app.cart.measurement

interface NetworkReporter {
    fun sendStatus(key: String, statusCode: HttpStatus, message: String? = null)
    fun sendRequest(key: String, url: String, method: HttpMethod)
}

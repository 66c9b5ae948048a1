package app.cart.measurement

/**
 * The HTTP method of a request handed to NetworkReporter.sendRequest; the Places lookups send GET.
 */
enum class HttpMethod {
    Get
}

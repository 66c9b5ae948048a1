package app.deeplink

interface LinkHandler {
    /**
     * The url may be null, and the result is untyped, so callers check its type.
     */
    fun process(url: String?, context: ResolveContext): Any?
}

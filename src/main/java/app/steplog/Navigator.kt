package app.steplog

/** A type that handles navigation between [Destination] instances. */
interface Navigator {

    /**
     * Navigates to the specified [destination] with additional [path] data.
     */
    fun navigate(destination: Destination, path: String? = null, params: Map<String, Any>? = null)

    /**
     * Navigates to the specified [destination] with additional [path] data, removing the previous
     * destination from the navigation stack.
     */
    fun navigateReplacing(
        destination: Destination,
        path: String? = null,
        params: Map<String, Any>? = null,
    )

    /** Opens the provided [destination]. */
    fun open(destination: Destination)
}

/*
 * Declares a supplier invoked like a function, returning a nullable string.
 */
package app.hub.device

interface StringSupplier {
    operator fun invoke(): String?
}

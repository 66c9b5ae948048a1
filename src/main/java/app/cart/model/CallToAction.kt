/*
 * Holds a title and a URL, either of which may be null.
 */
package app.cart.model

data class CallToAction(val title: String?, val url: String?)

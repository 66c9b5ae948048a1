/*
 * Search list entry with optional header text and a required deeplink button.
 */
package app.search.glue

import app.cart.model.DeeplinkButton
import app.layout.ButtonStyleHost

internal data class DeeplinkHeader(val text: String?, val button: DeeplinkButton) : ButtonStyleHost

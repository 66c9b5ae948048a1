/*
 * Formats a price for display but returns null for a zero amount, so callers can treat zero as
 * absent.
 */
package app.cart.summary

import app.cart.model.Price
import app.cart.model.PriceFormatter

fun Price.formatPriceOrNull() = if (isZero) null else PriceFormatter.format2(this, false)

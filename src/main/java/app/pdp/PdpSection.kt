/*
 * Sealed marker for product-detail page sections, so a when over them can be exhaustive.
 */
package app.pdp

sealed interface PdpSection

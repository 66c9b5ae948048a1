/*
 * Contract for deciding whether the intro banner shows and for dismissing it.
 */
package app.cart.sections

interface IntroBannerPolicy {
    fun shouldShowIntroBanner(): Boolean
    fun dismissIntroBanner()
}

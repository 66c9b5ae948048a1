/*
 * Holds a banner's optional type, title and subtitle as plain values.
 */
package app.subscriptions

public data class BannerWrapper(public val type: String?, public val title: String?, public val subtitle: String?)

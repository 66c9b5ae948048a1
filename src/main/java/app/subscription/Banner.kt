/*
 * Holds a banner's type, title and subtitle, each of which may be null.
 */
package app.subscription

data class Banner(
  val type: String?,
  val title: String?,
  val subtitle: String?,
)

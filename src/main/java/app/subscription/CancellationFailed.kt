/*
 * An error whose message comes from the constructor and may be null; as a data class, two
 * instances with equal messages compare equal.
 */
package app.subscription

data class CancellationFailed(
  override val message: String?,
) : Throwable()

/*
 * Groups five optional text fields, any of which may be null.
 */
package app.subscriptions

data class CancellationReasonsContentWrapper(
    val title: String?,
    val subtitle: String?,
    val keepCta: String?,
    val cancelCta: String?,
    val inputPlaceholder: String?,
)

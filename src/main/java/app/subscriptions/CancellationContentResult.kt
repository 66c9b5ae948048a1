/*
 * Carries the optional title, subtitle, keep and continue call-to-action texts.
 */
package app.subscriptions

public data class CancellationContentResult(
    public val title: String?,
    public val subtitle: String?,
    public val keepCta: String?,
    public val continueCta: String?,
)

/*
 * Holds one benefit: a required key and label, and an optional icon URL.
 */
package app.subscriptions

public data class BenefitWrapper(public val key: String, public val label: String, public val iconUrl: String?)

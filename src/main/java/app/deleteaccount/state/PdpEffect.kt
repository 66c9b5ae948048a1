package app.deleteaccount.state

/**
 * Sealed root for effects. Implementations are limited to this module and package, so a when can
 * be exhaustive.
 */
internal sealed interface PdpEffect

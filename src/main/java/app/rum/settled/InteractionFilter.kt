/*
 * A single-method interface, so filters can be written as lambdas.
 */
package app.rum.settled

internal fun interface InteractionFilter {

    fun accepts(interaction: InternalInteractionContext): Boolean
}

/*
 * Returns the id of a reason item unchanged.
 */
package subscriptioncancel.reasons.retention

internal class ReasonItemIdMapper : (ReasonItemState) -> String {
    override fun invoke(state: ReasonItemState): String = state.id
}

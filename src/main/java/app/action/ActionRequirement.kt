/*
 * Sealed two-case result, so a when over it is exhaustive: ActionRequired carrying an UpdateType
 * with its texts, link and isCancellable flag, or the NoActionRequired singleton.
 */
package app.action

sealed class ActionRequirement {
    data class ActionRequired(
        val action: UpdateType,
        val title: String,
        val description: String,
        val cta: String,
        val link: String,
        val isCancellable: Boolean,
    ) : ActionRequirement()

    data object NoActionRequired : ActionRequirement()
}

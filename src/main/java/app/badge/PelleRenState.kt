/*
 * Holds the immutable badge state, and withExpanded returns a copy that differs only in the
 * expanded flag.
 */
package app.badge

data class PelleRenState (

    val slug: String,
    val imageUrl: String,
    val progress: Int,
    val target: Int,
    val descriptionFab: String,
    val actionLabel: String,
    val isCompleted: Boolean,
    val isExpanded: Boolean
)
{

    fun withExpanded(isExpanded: Boolean): PelleRenState {
        return copy(isExpanded = isExpanded)
    }
}

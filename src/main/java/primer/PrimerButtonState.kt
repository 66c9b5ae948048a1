/*
 * Holds a button's label, test tag and click action for PrimerScreen.
 */
package primer

data class PrimerButtonState(
    val text: String,
    val testId: String,
    val onClick: () -> Unit,
)

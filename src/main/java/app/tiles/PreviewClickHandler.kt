/*
 * Turns a one-argument callback into a two-argument one: it ignores the string and reports true
 * with the button's deeplink.
 */
package app.tiles

class PreviewClickHandler(
    val onClick: (Boolean, String) -> Unit,
    val state: PreviewTileState
) : (String) -> Unit {
    override fun invoke(it: String) {
        val clicked = true
        val deeplink = state.buttonState.deeplink
        onClick(clicked, deeplink)
    }
}

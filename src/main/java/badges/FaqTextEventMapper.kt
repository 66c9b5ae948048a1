/*
 * Wraps each href string in a FaqTextEvent and passes it to onTextSelected.
 */
package badges

class FaqTextEventMapper(
    private val onTextSelected: (BadgeEvent.FaqTextEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(href: String) {
        onTextSelected.invoke(
            BadgeEvent.FaqTextEvent(href)
        )
    }
}

/*
 * Hands each view action on to the wrapped function and adds nothing else.
 */
package app.purchase.ui

internal class ViewModelActionReference(private val receiver: Function1<ViewAction, Unit>) : (app.purchase.ui.ViewAction) -> Unit {
  override fun invoke(action: ViewAction) {
    this.receiver.invoke(action)
  }
}

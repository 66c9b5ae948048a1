/*
 * Passes each view action unchanged to the view model's onEvent.
 */
package app.purchase.ui

internal class ViewModelActionForwarder(private val maybeResultContext: OosRecommendationsViewModel) : Function1<ViewAction, Unit> {
  override fun invoke(action: ViewAction) {
    this.maybeResultContext.onEvent(action)
  }
}

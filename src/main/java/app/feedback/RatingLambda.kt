/*
 * Provides two function objects. One turns a star rating into an OnStarUpdateClicked event, and
 * the other paints a draw area with a theme color.
 */
package app.feedback

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.feedback.FeedbackEvent.OnStarUpdateClicked
import theme.ThemeColor

class RatingLambda(private val onEvent: (FeedbackEvent) -> Unit) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        // The rating is forwarded unchanged, with no range check here.
        onEvent(OnStarUpdateClicked(rating))
    }
}

/**
 * Fills the whole canvas with the given theme color.
 */
class CanvasFillLambda(private val themeColor: ThemeColor) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // With drawRect's default offset and size, the rectangle covers the scope's full area.
        scope.drawRect(themeColor.color())
    }
}

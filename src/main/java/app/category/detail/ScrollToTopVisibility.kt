/*
 * Draws a small circular floating action button inside an animated-visibility scope, with the test
 * tag scrollToTopFab. Its click runs the supplied callback through a remembered function
 * reference.
 */
package app.category.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import app.agecheck.AppColors

class ScrollToTopVisibility(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The click reference is only rebuilt when onClick changes.
        val clickReference = remember(onClick) {
            // With arity 0 and onClick as the receiver, the reference calls onClick's invoke with
            // no arguments.
            ScrollToTopClickReference(0, onClick, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0)
        }
        FloatingActionButton(
            onClick = clickReference,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 76.dp)
                .testTag("scrollToTopFab")
                .size(48.dp),
            backgroundColor = AppColors.fabBackground,
            shape = CircleShape,
            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
            content = ScrollToTopFabContent.content
        )
    }
}

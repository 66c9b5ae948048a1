/*
 * Holds one composable lambda for an AnimatedVisibility slot. It shows a 220 dp wide illustration
 * with 60 dp of space above it and 32 dp below.
 */
package app.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Illustration shown inside an AnimatedVisibility on the feedback screen.
 */
object FeedbackComposables {
    /**
     * As a val in an object, this single lambda instance is shared by every caller.
     */
    val FEEDBACK: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column {
            Spacer(Modifier.height(60.dp))
            Image(painterResource(R.drawable.feedback_sent_illustration), "", Modifier.width(220.dp))
            Spacer(Modifier.height(32.dp))
        }
    }
}

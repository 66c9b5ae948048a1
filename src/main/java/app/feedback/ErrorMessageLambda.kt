/*
 * Builds composable lambdas for an error panel with a title, message and retry button, and for a
 * fixed-width rounded info card with an icon and text. Both functions only return lambdas, so
 * nothing is drawn until a caller invokes them during composition.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ActionButton
import button.ActionButtonState
import common.ActionIcon
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * String resources are looked up and the error is inspected only when the lambda composes, not
 * when errorContent is called.
 */
fun errorContent(error: Error, onRetry: () -> Unit): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(2131952420), style = TextStyles.title, textAlign = TextAlign.Center)
        // The cast requires the error to be an Error.Message.
        val message = (error as Error.Message).message
        // An empty message falls back to the generic error text.
        Text(
            if (message.length == 0) stringResource(2131952420) else message,
            style = TextStyles.body,
            textAlign = TextAlign.Center,
        )
        // The button fills the column width, and onRetry is passed straight to ActionButton.
        ActionButton(ActionButtonState.of(stringResource(2131952410)), Modifier.fillMaxWidth(), onRetry)
    }
}

/**
 * The card is 198 dp wide. Because clip comes before background, the rectangular fill is cut to
 * the 10 dp rounded corners.
 */
fun infoCardContent(action: () -> Unit, text: String): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .width(198.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.cardBackground, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ActionIcon(action)
        Spacer(Modifier.height(20.dp))
        // The body style is copied, with only its color changed to the card content color.
        Text(text, style = TextStyles.body.copy(color = AppColors.cardContent))
    }
}

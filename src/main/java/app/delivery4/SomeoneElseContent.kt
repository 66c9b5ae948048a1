/*
 * Shows heading-styled text from the account_delegates_auth_someone_else string inside an
 * animated-visibility scope.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles

class SomeoneElseContent {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // There is no top padding, so the text sits right under the preceding content. The
        // someoneElseDetails test tag lets UI tests find it.
        Text(
            text = stringResource(R.string.account_delegates_auth_someone_else),
            modifier = Modifier
                .padding(start = (16f).dp, end = (8f).dp, bottom = (16f).dp)
                .testTag("someoneElseDetails"),
            style = TextStyles.heading
        )
    }
}

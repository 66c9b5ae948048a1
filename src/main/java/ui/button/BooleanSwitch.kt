/*
 * Shows ContentHolder's circle indicator for the checked value and animates between the two
 * circles whenever checked changes.
 */
package ui.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CheckedSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier) {

            AnimatedContent(
                checked, modifier,
                content = ContentHolder.contentLambda
            )

}

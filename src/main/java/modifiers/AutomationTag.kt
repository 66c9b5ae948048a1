package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element for UI automation (tests find it by this tag). */
fun Modifier.automationTag(tag: String): Modifier = testTag(tag)

/*
 * Adds a test tag through semantics; false leaves descendants' semantics unmerged.
 */
package app.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

fun Modifier.testTag(id: String) : Modifier = this.then(Modifier.semantics(false) {

    this.testTag = id
})

/*
 * Adapts a Header entry into a lazy-list row by passing its text, the stored padding and the
 * modifier to the Header composable.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HeaderItem(
    val header: Header,
    val contentPadding: PaddingValues,
    val modifier: Modifier
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        val text = this.header.text
        val contentPadding = this.contentPadding
        val modifier = this.modifier

        // This three-argument call reaches the top-level composable, not the one-argument Header
        // data class constructor.
        Header(
            text,
            contentPadding,
            modifier,
        )


    }

}

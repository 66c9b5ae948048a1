/*
 * Builds a BasicPanel from a text title, a back-arrow button that calls onBackPressed, the
 * caller's row content and the app surface color.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agecheck.AppColors

/**
 * The arguments are passed by position, so their order must match BasicPanel's parameters.
 * wrapContentHeight is added after the caller's modifier.
 */
@Deprecated("Moved to panel")
@Composable
fun TitledScreen(
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {}
) = BasicPanel(
    { Text(text = title) },
    modifier.wrapContentHeight(),
    {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    },
    content,
    AppColors.surface
)

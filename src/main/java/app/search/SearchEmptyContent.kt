package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui2.HeaderModel
import app.ui2.renderEmptyView
import com.melvotec.consumer.feature.search.SearchFragment

/**
 * The search tab's empty page, shown while a typed query has no match: the kit's empty view with
 * the search's headline and body (SearchErrorContent.java's work, without its messaging buttons).
 */
@Composable
fun SearchErrorContent(fragment: SearchFragment) {
    renderEmptyView(
        HeaderModel.Static(R.string.search_empty_title, R.string.search_empty_body),
        Modifier.fillMaxWidth().padding(16.dp),
        hasBackground = false,
    )
}

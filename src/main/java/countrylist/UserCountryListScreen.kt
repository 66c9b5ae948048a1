/*
 * Draws the country picker. The entry composable collects the view model's state and hands it to
 * stateless content that shows a back toolbar, a search field and a scrollable list with a custom
 * scrollbar. User actions become ScreenEvents passed to onEvent, so these composables keep no
 * search or selection state of their own. Rows, dividers and letter headers are the pieces the
 * list is built from.
 */
package countrylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.usercountrylist.R
import app.agecheck.AppColors
import app.agecheck.CountryFlag
import app.agecheck.TextStyles
import app.compose.foundation.clickable
import app.ui2.BackToolbar
import app.textfield.SearchField
import ui.selection.DragConfig
import ui.selection.SelectionContainer

@Composable
fun UserCountryListScreen(
    viewModel: CountryListViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the screen whenever the view model updates uiState, for example
    // after the initial load or after a search.
    val state by viewModel.uiState.collectAsState()
    UserCountryListContent(state = state, onEvent = viewModel::onEvent)
}

@Composable
internal fun UserCountryListContent(
    state: ViewState,
    onEvent: (ScreenEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.backgroundPrimary)
    ) {
        BackToolbar(title = stringResource(R.string.country_name_title), onBackClick = { onEvent(BackButtonClicked) })

        // Clearing sends an empty query, and onSearch sends the same event as typing, so all three
        // paths reach onQueryChanged.
        SearchField(
            query = state.searchQuery,
            onQueryChange = { onEvent(SearchQueryChanged(it)) },
            onClear = { onEvent(SearchQueryChanged("")) },
            onSearch = { onEvent(SearchQueryChanged(it)) },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // One list state is shared so that the SelectionContainer scrollbar follows the
        // LazyColumn's scroll position.
        val lazyListState = rememberLazyListState()
        SelectionContainer(
            sliderStyle = DragConfig.Default.copy(
                thickness = 4.dp,
                padding = 4.dp,
                thumbColor = AppColors.scrollbarThumb,
                trackColor = AppColors.scrollbarTrack,
            ),
            state = lazyListState
        ) {
            // CountryListContent returns the item builder the LazyColumn runs, built from the
            // current state and onEvent.
            LazyColumn(state = lazyListState, content = CountryListContent(state, onEvent))
        }
    }
}


/**
 * The whole row is clickable and reports its own item. The label joins name and dialing code, so
 * the name France with code +33 reads France (+33). A divider follows every row.
 */
@Composable
internal fun CountryRow(
    c: CountryItem,
    onClick: (CountryItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column {
        Row(
            modifier = modifier.fillMaxWidth()
                .clickable { onClick(c) }
                .padding(vertical = 12.dp),
        ) {
            Spacer(Modifier.width(14.dp))
            CountryFlag(countryCode = c.shortCode, size = 20.dp)
            Spacer(Modifier.width(14.dp))
            Text("${c.name} (${c.dialingCode})", style = TextStyles.sectionTitle)
        }
        Divider()
    }
}

@Composable
fun Divider(modifier: Modifier = Modifier) {
    // The outer padding insets the half-dp line by 16dp on both sides, and the inner box fills the
    // remaining width.
    Box(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.divider)
        )
    }
}


@Composable
internal fun SectionHeader(
    letter: Title,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clip and background, so the circle is drawn only around the 24dp text
    // box and not across the 32dp top gap that separates sections.
    Box(
        modifier = modifier
            .padding(start = 12.dp, top = 32.dp)
            .clip(CircleShape)
            .background(AppColors.backgroundSecondary)
    ) {
        Text(
            text = letter.char.toString(),
            style = TextStyles.footnote,
            textAlign = TextAlign.Center,
            modifier = Modifier.size(24.dp).padding(2.dp).align(Alignment.Center),
        )
    }
}

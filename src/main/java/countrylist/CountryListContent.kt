/*
 * Renders the view state's visible items into a lazy list as a suggested-countries header, letter
 * section headers and country rows. A tap on a row becomes a CountrySelected event for the caller.
 */
package countrylist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.usercountrylist.R
import app.agecheck.TextStyles

/**
 * Works as a LazyListScope content lambda, so its output depends on the ViewState it holds.
 */
internal class CountryListContent(
    private val state: ViewState,
    private val onItemClick: (ScreenEvent) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * A tap on a row whose dialing code is "+49" sends CountrySelected("+49"); the name and short
     * code are not passed on.
     */
    override fun invoke(scope: LazyListScope) {
        // Only items is rendered here; allItems is never read.
        val countries = state.items
        // Items are keyed by position only, because no key lambda is passed.
        scope.items(
            countries.size,
            // Items share no content type; the lookup only validates the index.
            contentType = { index ->
                countries[index]
                null
            },
            itemContent = { index ->
                when (val item = countries[index]) {
                    is SuggestedCountriesTitle -> Text(
                        text = stringResource(R.string.countries_suggested_title),
                        modifier = Modifier.padding(12.dp),
                        style = TextStyles.footnote,
                    )

                    is CountryItem -> CountryRow(item, { country ->
                        onItemClick(CountrySelected(country.dialingCode))
                    })

                    is Title -> SectionHeader(item)
                }
            },
        )
    }
}

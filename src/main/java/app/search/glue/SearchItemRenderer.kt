package app.search.glue

import app.layout.ButtonStyleHost
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
import com.melvotec.consumer.feature.search.SearchEvent
import composable.ComposableLambda
import androidx.compose.ui.graphics.Color as Color2
import app.preload.ImpressionScrollListener
import layout.PaddingKt
import layout.SizeModifiers
import androidx.compose.foundation.lazy.LazyListScope
import swimlane.SwimlaneItemRendererKt
import app.agecheck.AppColors
import androidx.compose.ui.Modifier
import ui.button.AppButtonStylePrimaryText
import ui.button.ButtonState
import ui.button.DeeplinkButtonState
import ui.button.TextSize
import ui.button.UiState

/**
 * Maps each search view item to lazy-list content. Deeplink and suggestion callbacks report the
 * list index as their position.
 */
class SearchItemRenderer(
    private val actions: ImpressionScrollListener,
    private val onSelect: (SearchEvent) -> Unit,
) : Function3<LazyListScope, ButtonStyleHost, Int, Unit> {

    override fun invoke(listscope: LazyListScope, item: ButtonStyleHost, index: Int) {
        val base = Modifier.Companion
        // This when has no else branch, so item types not listed add nothing to the list.
        when (item) {
            is DeeplinkHeader -> {
                val modifier = PaddingKt.padding(16f, 8f, SizeModifiers.fillMaxWidth(base, 1.0f))
                val content = DeeplinkItem(
                    modifier = modifier,
                    item = item,
                    onClick = SuggestionSelectedCallback(onSelect, index)
                )
                LazyListScope.addItem(listscope, null, ComposableLambda(true, -542253206, content), 3)
            }

            // Matched by equality, not by type.
            SuggestionEmptyItem -> {
                val modifier = PaddingKt.paddingWithDefaults(SizeModifiers.fillMaxWidth(base, 1.0f), 16f, 0.0f, 2)
                val content = MessageItem(
                    modifier = modifier
                )
                LazyListScope.addItem(listscope, null, ComposableLambda(true, -1120993083, content), 3)
            }

            is SuggestionItem -> {
                val modifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val content = SuggestionRowItem(
                    modifier = modifier,
                    suggestion = item,
                    onSelect = QuerySubmitCallback(onSelect, index)
                )
                LazyListScope.addItem(listscope, null, ComposableLambda(true, 617093490, content), 3)
            }

            is EnhancedSwimlaneItem -> {
                val button = item.button
                // Stays null when the swimlane has no button.
                var buttonState: DeeplinkButtonState? = null
                if (button != null) {
                    buttonState = DeeplinkButtonState(
                        button.deeplink,
                        ButtonState(
                            button.title,
                            AppButtonStylePrimaryText(
                                UiState(AppColors.buttonText, AppColors.buttonBackground, null, 12)
                            ),
                            TextSize.X_SMALL,
                            false,
                            null,
                            24,
                        )
                    )
                }
                // A non-blank image URL selects the image heading
                val headingState = if (item.imageUrl.isNullOrBlank()) {
                    // A missing title shows as empty text.
                    HeadingState.Textual(
                        item.title.orEmpty(),
                        item.subtitle,
                        AppColors.titleText,
                        Color2(AppColors.subtitleText),
                        buttonState,
                    )
                } else {
                    // Reached only when the URL was non-blank at the check above, which the !!
                    // below relies on.
                    HeadingState.Image(
                        item.title.orEmpty(),
                        item.subtitle,
                        AppColors.titleText,
                        Color2(AppColors.subtitleText),
                        item.imageUrl!!,
                        buttonState,
                    )
                }
                val swimlaneState = EnhancedSwimlaneState(
                    headingState,
                    item.previewProducts,
                    item.isHighlighted,
                    0L,
                    24,
                )
                SwimlaneItemRendererKt.addSwimlaneItem(
                    listscope,
                    swimlaneState,
                    actions,
                    SearchResultMapper(onSelect),
                    NoOpStringHandler(),
                    NoOpQueryHandler(),
                    SearchTextCallback(item, onSelect),
                    base,
                )
            }

            is EmptyResultItem -> {
                val modifier = PaddingKt.padding(16f, 32f, base)
                val content = HighlightedSuggestionItem(
                    suggestion = item,
                    modifier = modifier,
                    onSelect = onSelect
                )
                LazyListScope.addItem(listscope, null, ComposableLambda(true, 1677296403, content), 3)
            }

            // Matched by equality, like SuggestionEmptyItem.
            RecentSearchesHeader -> {
                val modifier = PaddingKt.paddingEdgesWithDefaults(base, 16f, 0.0f, 0.0f, 4f, 6)
                // Recent-search actions report position 0, not the list index.
                val onClick = RecentSearchesAction(onSelect, 0)
                val content = RecentSearchesContent(modifier, onClick)
                LazyListScope.addItem(listscope, null, ComposableLambda(true, 1633011919, content), 3)
            }

            is RecentSearchesItem -> {
                val modifier = PaddingKt.paddingEdgesWithDefaults(base, 16f, 0.0f, 4f, 0.0f, 10)
                val onPriceClickAction = RecentSearchItemAction(onSelect, 0, item)
                val onRecentSearchClickAction = SearchEmitThunk(
                    item,
                    onSelect
                )
                // The key joins query and index, so query "milk" at index 2 gives "milk2".
                // Lazy-list keys must be unique, and the index separates repeated queries.
                val key = item.query + item.index
                val content = RecentSearchItemContent(
                    modifier,
                    item,
                    onPriceClickAction,
                    onRecentSearchClickAction,
                )
                // Only recent-search items pass a key. Every other item passes null.
                LazyListScope.addItem(listscope, key, ComposableLambda(true, 2030480917, content), 2)
            }
        }
    }
}

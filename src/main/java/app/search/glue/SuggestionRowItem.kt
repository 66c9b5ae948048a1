/*
 * Composes one suggestion as a list row with a leading icon and the suggestion text in the
 * footnote style. It is tagged for tests with the same suggestionItem-plus-text tag as the
 * renderer's plain-text row. The row's click action is remembered and rebuilt only when the
 * QuerySubmitCallback or the suggestion changes; that callback then reports OnSuggestionClicked
 * with its fixed position.
 */
package app.search.glue

import app.compose.foundation.testTag
import app.ui2.ListItem
import layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.agecheck.TextStyles
import androidx.compose.ui.Modifier

class SuggestionRowItem(
    private val modifier: Modifier,
    private val suggestion: SuggestionItem,
    private val onSelect: QuerySubmitCallback
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The test tag is attached to the caller's modifier before the padding is added, so it
            // marks the padded row.
            val rowModifier = PaddingKt.paddingWithDefaults(
                modifier.testTag("suggestionItem${suggestion.text}"),
                20f,
                0.0f,
                2,
            )
            val headline = suggestion.text
            val titleTextStyle = TextStyles.footnote
            val leadingIcon: Int? = 2131231486

            // The bitwise or keeps both changed calls running, so neither stored value goes stale.
            val invalid = composer.changed(onSelect) or composer.changed(suggestion)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Companion.Empty) {
                onClick = SuggestionClickAction(onSelect, suggestion)
                composer.updateRememberedValue(onClick)
            }

            ListItem.render(
                rowModifier,
                leadingIcon,
                0L,
                null,
                0L,
                headline,
                titleTextStyle,
                null,
                null,
                null,
                null,
                true,
                false,
                onClick as (String) -> Unit,
                null,
                composer,
                0,
                384,
                44858,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

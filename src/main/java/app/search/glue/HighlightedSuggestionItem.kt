/*
 * Composes the empty-result entry of a lazy list as a full-width empty view built from the
 * suggestion's headline, its body and an optional button title. The click action is remembered and
 * rebuilt only when the suggestion or the select callback changes.
 */
package app.search.glue

import app.ui2.renderEmptyView
import app.ui2.HeaderModel
import com.melvotec.consumer.feature.search.SearchEvent
import layout.SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.Modifier

class HighlightedSuggestionItem(
    private val suggestion: EmptyResultItem,
    private val modifier: Modifier,
    private val onSelect: (SearchEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips the content when the composer reports nothing changed
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val headline = suggestion.headline
            val body = buildAnnotatedString { append(suggestion.body) }
            // This is null when the suggestion carries no button, and the header model then gets
            // no secondary label.
            val secondaryLabel = suggestion.button?.title

            val headerModel = HeaderModel.DynamicHeader(headline, body, null, null, secondaryLabel, null, 40)
            // fillMaxWidth with fraction 1 stretches the caller's modifier to the full available
            // width.
            val fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)

            // Both changed calls always run because of the bitwise or, which keeps each stored
            // value current.
            val invalid = composer.changed(suggestion) or composer.changed(onSelect)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Companion.Empty) {
                onClick = EmptyResultClickAction(suggestion, onSelect)
                composer.updateRememberedValue(onClick)
            }

            EmptyView.render(
                headerModel,
                fillModifier,
                false,
                null,
                onClick as () -> Unit,
                composer,
                384,
                8,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

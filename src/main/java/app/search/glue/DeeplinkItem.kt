/*
 * Composes one deeplink entry of a lazy list as a row whose children sit 8 apart and are centred
 * vertically. The row node is created or reused, then given an optional header, a weighted slot
 * and a filled button, and closed by endNode once all three are emitted. The button's click action
 * is remembered and rebuilt only when the SuggestionSelectedCallback or the item changes.
 */
package app.search.glue

import app.compose.foundation.testTag
import app.layout.Header
import androidx.compose.foundation.layout.Arrangement
import layout.PaddingKt
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import layout.WeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import node.ComposeUiNode
import preconditions.Preconditions
import runtime.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import ui2.ComposedModifiers
import androidx.compose.ui.Modifier
import ui.button.Button
import ui.button.ButtonState
import ui.button.IconButtonStyle
import ui.button.TextSize

class DeeplinkItem(
    private val modifier: Modifier,
    private val item: DeeplinkHeader,
    private val onClick: SuggestionSelectedCallback,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        LazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Outside this branch skipToGroupEnd keeps the earlier output, so on a skipped pass no
        // node is touched and no click action is rebuilt.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Row layout node: measure policy, locals, key hash and modifier
            val measurePolicy = Row.rowMeasurePolicy(
                Arrangement.spacedBy(8f),
                Alignment.Companion.CenterVertically,
                composer,
                54,
            )
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifiers.materialize(composer, modifier)
            val factory = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            // A node is created only while the composer is inserting; on recomposition the
            // existing row node is reused, and the Updater calls apply only values that differ
            // from the stored ones.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.init(composer, ComposeUiNode.Companion.ApplyOnDeferredRecompose)
            Updater.set(composer, rowModifier, ComposeUiNode.Companion.SetModifier)

            val headerText = item.text
            // Even without header text an empty group is opened and closed, so the group shape
            // stays stable; headerShown records which branch ran.
            val headerShown = if (headerText == null) {
                composer.startReplaceGroup(1490291933)
                composer.endReplaceGroup()
                null
            } else {
                composer.startReplaceGroup(1490291934)
                val padding = PaddingKt.paddingValuesWithDefaults(0.0f, 3)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                Header.render(
                    headerText,
                    padding,
                    WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    composer,
                    48,
                )
                composer.endReplaceGroup()
                Unit
            }
            // The Spacer with weight 1 stands in only when no header was drawn, so the button
            // always follows exactly one weighted child. Each branch opens its own group, and the
            // shared endReplaceGroup below closes it.
            if (headerShown == null) {
                composer.startReplaceGroup(-1337394575)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                Spacer.render(
                    WeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    composer,
                    0,
                )
            } else {
                composer.startReplaceGroup(-1337399535)
            }
            composer.endReplaceGroup()

            val state = ButtonState(
                item.button.title,
                IconButtonStyle.Filled,
                TextSize.X_SMALL,
                false,
                null,
                24,
            )
            val buttonModifier = Modifier.testTag("buttonDeeplink")

            // The bitwise or makes both changed calls run, so each stores its current value even
            // when the first already reports a change; short-circuiting would leave the item
            // comparison stale.
            val invalid = composer.changed(onClick) or composer.changed(item)
            var onButtonClick = composer.rememberedValue()
            if (invalid || onButtonClick === Composer.Companion.Empty) {
                onButtonClick = DeeplinkButtonClickAction(onClick, item)
                composer.updateRememberedValue(onButtonClick)
            }
            Button.render(state, buttonModifier, onButtonClick as () -> Unit, composer, 0, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

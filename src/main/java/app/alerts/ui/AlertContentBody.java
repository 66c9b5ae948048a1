/*
 * Renders a dialog's content as a horizontally centered column: a title whose wording depends on
 * how many items the state holds, then the product list, then a primary and a secondary full-width
 * button, with fixed spacers between them. The captured state supplies the title count and the
 * primary button's payload. The separately captured item list supplies both the product list and
 * the secondary button's payload. Both click handlers are remembered in the composer and rebuilt
 * only when their callback or input changes.
 */
package app.alerts.ui;

import layout.Arrangement;
import layout.Spacer;
import layout.BoxKt;
import layout.MeasurePolicy;
import layout.SizeModifiers;

import app.agecheck.TextStyles;

import node.ComposeNode;
import node.ComposeNodeFactory;

import app.compose.material.TextKt;

import ui.button.ButtonKt;
import ui.button.ButtonState;

import immutable.ImmutableList;

import resources.StringResources;

import style.TextAlign;

import testing.TestTags;

import text.TextStyle2;

import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import runtime.ComposerEmpty;

import ui2.Alignment;
import ui2.ComposedModifierKt;
import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlertContentBody implements Function2 {
    public final /* synthetic */ SubstitutionFlowDialogState $state;
    /**
     * Shown by ProductsContent and turned into SKUs by the secondary button; this can be a
     * different list from $state's own items, which drive the title count and the primary button.
     */
    public final /* synthetic */ ImmutableList $items;
    public final /* synthetic */ Function1 $onPrimaryClick;
    public final /* synthetic */ Function1 $onSecondaryClick;

    public AlertContentBody(SubstitutionFlowDialogState substitutionFlowDialogState, ImmutableList immutableList, Function1 function1, Function1 function12) {
        super();
        this.$state = substitutionFlowDialogState;
        this.$items = immutableList;
        this.$onPrimaryClick = function1;
        this.$onSecondaryClick = function12;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int mask = (Integer) object2;
        // The low two bits of the mask decide whether the column is emitted at all; when
        // shouldExecute declines, the whole group is skipped and the UI emitted last time is kept.
        if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
            // Top arrangement with horizontal centering, so every child emitted below stacks from
            // the top and is centered across the column.
            MeasurePolicy measurePolicy = BoxKt.rememberMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2.Companion modifierCompanion = Modifier2.Companion.INSTANCE;
            Modifier2 modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeNode.COMPANION.getClass();
            ComposeNodeFactory constructor = ComposeNode.Companion.Constructor;
            // A node can only be emitted through an applier, so composition stops here when there
            // is none.
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
                throw null;
            }
            // Emit or reuse the column node, then apply its properties.
            composer.startReusableNode();
            // Inserting means this slot is being composed for the first time, so a new node is
            // built; otherwise the existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeNode.Companion.SetMeasurePolicy);
            Updater.set(composer, localMap, ComposeNode.Companion.SetResolvedCompositionLocals);
            Updater.setKeyHash(composer, keyHash, ComposeNode.Companion.SetCompositeKeyHash);
            Updater.runCheck(composer, ComposeNode.Companion.CheckNode);
            Updater.set(composer, modifier, ComposeNode.Companion.SetModifier);
            SubstitutionFlowDialogState state = this.$state;
            // The count comes from the state's items, not from $items; for example 3 items selects
            // the first resource id, while 1 or 0 items selects the second.
            int oosAmount = state.items.size();
            // q_2.p receives the chosen string, a second resource string, the count as text and
            // false, and its result becomes the title.
            String title = kotlin.text.q_2.p(
                    StringResources.stringResource(composer, oosAmount > 1 ? 2131953803 : 2131953804),
                    StringResources.stringResource(composer, 2131953792),
                    String.valueOf(oosAmount),
                    false);
            TextStyle2 titleStyle = TextStyles.titleStyle;
            TextKt.Text(title, null, 0L, 0L, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022);
            // Fixed gaps of 36 above the list, 60 below it and 8 between the two buttons set the
            // column's vertical spacing.
            Spacer.place(composer, SizeModifiers.height(modifierCompanion, 36));
            ImmutableList items = this.$items;
            SubstitutionFlowDialogKt.ProductsContent(items, null, composer, 8);
            Spacer.place(composer, SizeModifiers.height(modifierCompanion, 60));
            ButtonState primary = ButtonState.Companion.primary(StringResources.stringResource(composer, 2131953802), null, false, 6);
            // The test tags let UI tests find each button, and fillMaxWidth with 1.0 stretches
            // both buttons across the column.
            Modifier2 primaryModifier = SizeModifiers.fillMaxWidth(TestTags.testTag(modifierCompanion, "oosAlertCtaPrimary"), 1.0F);
            Function1 onPrimaryClick = this.$onPrimaryClick;
            // The non-short-circuit | makes both changed checks run on every pass; the callback is
            // rebuilt when either the click lambda or the state instance differs from the last
            // composition.
            boolean primaryInvalid = composer.changed(onPrimaryClick) | composer.changedInstance(state);
            Object primaryCallback = composer.rememberedValue();
            ComposerEmpty empty = Composer.Companion.Empty;
            // Empty means nothing has been remembered in this slot yet, as on first composition;
            // in every other case the cached ItemSelectCallback is reused, so Button sees the same
            // lambda across recompositions.
            if (primaryInvalid || primaryCallback == empty) {
                primaryCallback = new ItemSelectCallback(onPrimaryClick, state);
                composer.updateRememberedValue(primaryCallback);
            }
            ButtonKt.Button(primary, primaryModifier, (Function0) primaryCallback, composer, 0, 0);
            Spacer.place(composer, SizeModifiers.height(modifierCompanion, 8));
            ButtonState secondary = ButtonState.Companion.secondary(StringResources.stringResource(composer, 2131953801), null, false, 6);
            Modifier2 secondaryModifier = SizeModifiers.fillMaxWidth(TestTags.testTag(modifierCompanion, "oosAlertCtaSecondary"), 1.0F);
            Function1 onSecondaryClick = this.$onSecondaryClick;
            // Keyed on the secondary lambda and the $items instance, because ItemsCollector reads
            // its SKUs from $items.
            boolean secondaryInvalid = composer.changed(onSecondaryClick) | composer.changedInstance(items);
            Object secondaryCallback = composer.rememberedValue();
            if (secondaryInvalid || secondaryCallback == empty) {
                secondaryCallback = new ItemsCollector(items, onSecondaryClick);
                composer.updateRememberedValue(secondaryCallback);
            }
            ButtonKt.Button(secondary, secondaryModifier, (Function0) secondaryCallback, composer, 0, 0);
            // Closes the column node opened by startReusableNode; every child above must be
            // emitted before this call.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

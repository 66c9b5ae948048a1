/*
 * Composable content that lays out a centered column: a title, a description, then two full-width
 * buttons, primary first and secondary second, with fixed spacers between them. The edit and
 * remove callbacks it is built with are each wrapped in a selector-0 object, ActionFunction0 or
 * ContextFunction0, that only runs them. That wrapper is remembered in the composition, so Button
 * gets the same instance until the captured callback changes. When the composer decides the body
 * can be skipped, it jumps to the group end and nothing is emitted.
 */
package app.cart.prompts;

import app.agecheck.TextStyles;
import app.compose.material.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.SizeKt;
import layout.SpacerKt;

import node.ComposeUiNode;
import node.LayoutNode;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.Updater;

import style.TextAlign;

import text.TextStyle;

import ui2.Alignment;
import ui2.ComposedModifierKt;
import ui2.Modifier;
import ui.button.ButtonKt;
import ui.button.ButtonState;

public final class TwoButtonSectionContent implements Function2 {
    public final Function0 onEdit;
    public final Function0 onRemove;

    public TwoButtonSectionContent(Function0 function0, Function0 function02) {
        this.onEdit = function0;
        this.onRemove = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // For example, changed 6 has bit 0 clear and 6 & 3 == 2, so 0 and false are passed and the
        // else branch skips to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Centered column: title, description and the two action buttons
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            LayoutNode.Constructor factory = ComposeUiNode.Companion.constructor;
            // Nodes need an applier; without one invalidApplier is called, and the throw stops the
            // method before the column starts.
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            // The first composition creates the column node and later passes reuse it; the endNode
            // at the end of this branch must close it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy);
            Updater.set(composer, localMap, ComposeUiNode.Companion.setResolvedCompositionLocals);
            Updater.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNode.Companion.setCompositeKeyHash);
            Updater.init(composer, ComposeUiNode.Companion.applyOnDeactivatedNodeAssertion);
            Updater.set(composer, materializeModifier, ComposeUiNode.Companion.setModifier);
            String title = StringResources.stringResource(composer, 2131953796);
            TextStyle titleStyle = TextStyles.sectionTitle;
            TextKt.Text(title, null, 0L, 0L, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022);
            // The spacers of 18, 43 and 8 separate the title from the description, the description
            // from the buttons, and the two buttons from each other.
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 18));
            String description = StringResources.stringResource(composer, 2131953795);
            TextStyle descriptionStyle = TextStyles.bodyText;
            TextKt.Text(description, null, 0L, 0L, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65022);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 43));
            // The trailing 6 (binary 110) leaves the second and third button-state arguments at
            // their defaults.
            ButtonState editButton = ButtonState.ButtonStateFactory.primary(StringResources.stringResource(composer, 2131953802), null, false, 6);
            Modifier editModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            Function0 editAction = this.onEdit;
            // Remembered values are read by position, so the edit block and the remove block must
            // keep this order in every composition.
            boolean editChanged = composer.changedInstance(editAction);
            Object editCallback = composer.rememberedValue();
            Composer.Companion.Empty empty = Composer.Companion.EMPTY;
            // A new wrapper is built only on the first pass, when the slot still holds EMPTY, or
            // when onEdit is a different instance; otherwise the stored wrapper is reused.
            if (editChanged || editCallback == empty) {
                // With selector 0, ActionFunction0.invoke just runs editAction and returns Unit.
                editCallback = new ActionFunction0(editAction, 0);
                composer.updateRememberedValue(editCallback);
            }
            ButtonKt.Button(editButton, editModifier, (Function0) editCallback, composer, 48, 0);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 8));
            ButtonState removeButton = ButtonState.ButtonStateFactory.secondary(StringResources.stringResource(composer, 2131953801), null, false, 6);
            Modifier removeModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            Function0 removeAction = this.onRemove;
            boolean removeChanged = composer.changedInstance(removeAction);
            Object removeCallback = composer.rememberedValue();
            if (removeChanged || removeCallback == empty) {
                // ContextFunction0 with selector 0 likewise just runs removeAction; its other
                // selectors are not used here.
                removeCallback = new ContextFunction0(removeAction, 0);
                composer.updateRememberedValue(removeCallback);
            }
            ButtonKt.Button(removeButton, removeModifier, (Function0) removeCallback, composer, 48, 0);
            // Closes the column node opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

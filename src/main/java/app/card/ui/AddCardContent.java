/*
 * Builds the add-card screen as composable content. A root layout node tagged addCardRoot fills
 * the screen. It holds an image, a header box with a title and a close button wired to $onClick,
 * the card form for $cardState, flexible space, and a primary pay button labelled $label. Both
 * layout nodes are emitted by hand through startNode, create-or-reuse, setter updates and endNode,
 * so every startNode must stay paired with an endNode in that order.
 */
package app.card.ui;

import layout.AlignmentModifier;
import layout.Arrangement;
import layout.BoxContentKt;
import layout.BoxKt;
import layout.BoxSupport;
import layout.LayoutMeasurePolicy;
import layout.PaddingKt;
import layout.SizeModifiers;
import layout.Spacer;
import layout.WeightElement;

import app.agecheck.AppColors;
import theme.TextStyles;

import app.compose.foundation.TestTagModifier;

import material.IconButtonKt;
import material.TextKt;

import app.deferred.ProductDetailFactory;

import app.delivery4.SlotApplier;

import res.PainterResources;
import res.StringResources;

import text.TextStyle2;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.ComposeCheck;
import runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.button.ButtonKt;
import button.ButtonState;

import cardform.CardStateView;

import checks.Preconditions;

import wallet.CardState;

import ui2.Alignment;
import ui2.Alignment2;
import ui2.ComposedModifier;
import ui2.Modifier2;

import node.ComposeNode2;
import node.LayoutNodes;

import measure.MeasurePolicy;

import foundation.ImageKt;

public final class AddCardContent implements Function2 {
    public final CardState $cardState;
    public final String $label;
    public final Function0 $onClick;

    public AddCardContent(CardState cardState, String label, Function0 onClick) {
        this.$cardState = cardState;
        this.$label = label;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The composer decides from the low two bits of the changed flags whether the body must
        // run; if not, control jumps to skipToGroupEnd and the earlier output stays.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The companion is the empty starting modifier that every chain below builds on.
            Modifier2.ModifierCompanion modifier2 = Modifier2.ModifierCompanion.Companion;
            Modifier2 then = TestTagModifier.testTag(modifier2, "addCardRoot").then(SizeModifiers.fillMaxSize);
            // root node filling the screen
            LayoutMeasurePolicy measurePolicy = BoxKt.measurePolicy(Arrangement.Center, Alignment.AlignmentCompanion.Center, composer, 0);
            // Long.hashCode folds the long key hash into an int by XORing its high and low halves,
            // which is the form the key-hash setter takes.
            int hashCode = Long.hashCode(composer.currentCompositeKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 materialize = ComposedModifier.materialize(composer, then);
            LayoutNodes.ComposeNodeFactory constructor = ComposeNode2.ComposeNodeCompanion.composeNodeConstructor;
            // Nodes are emitted only when the composer has an applier; otherwise control falls
            // through to checkApplier.
            if (composer.applier() != null) {
                composer.startNode();
                // First composition creates the node from the shared constructor; later passes
                // reuse the node already in this slot.
                if (composer.inserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // These setters act on the node just created or reused, so they must follow that
                // step and come before the children emitted below.
                Updater.set(composer, measurePolicy, ComposeNode2.ComposeNodeCompanion.setMeasurePolicy);
                Updater.set(composer, currentCompositionLocalMap, ComposeNode2.ComposeNodeCompanion.setLayoutDirection);
                Updater.update(composer, Integer.valueOf(hashCode), ComposeNode2.ComposeNodeCompanion.setCompositeKeyHash);
                Updater.apply(composer, ComposeNode2.ComposeNodeCompanion.setReset);
                Updater.set(composer, materialize, ComposeNode2.ComposeNodeCompanion.setModifier);
                Modifier2 alignedModifier = new AlignmentModifier(Alignment.AlignmentCompanion.CenterStart);
                ImageKt.Image(PainterResources.painterResource(2131231514, composer, 0), null, PaddingKt.padding(alignedModifier, 0.0f, 8, 1), null, null, 0.0f, null, composer, 56, 120);
                // header box holding the title and the close button
                Modifier2 padding = PaddingKt.padding(SizeModifiers.fillMaxWidth(modifier2, 1.0f), 16, 0.0f, 2);
                // Header children default to the top-start corner; the title and close button each
                // override this with their own align modifier.
                MeasurePolicy box = BoxContentKt.box(Alignment.AlignmentCompanion.TopStart, false);
                int hashCode2 = Long.hashCode(composer.currentCompositeKeyHash());
                CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                Modifier2 materialize2 = ComposedModifier.materialize(composer, padding);
                if (composer.applier() != null) {
                    composer.startNode();
                    if (composer.inserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, box, ComposeNode2.ComposeNodeCompanion.setMeasurePolicy);
                    Updater.set(composer, currentCompositionLocalMap2, ComposeNode2.ComposeNodeCompanion.setLayoutDirection);
                    // Applies the key hash and reset setters in one call, the same work the root
                    // did with separate update and apply calls.
                    SlotApplier.applyBothSlots(hashCode2, composer, ComposeNode2.ComposeNodeCompanion.setCompositeKeyHash, composer, ComposeNode2.ComposeNodeCompanion.setReset);
                    Updater.set(composer, materialize2, ComposeNode2.ComposeNodeCompanion.setModifier);
                    Alignment2 alignment2 = Alignment.AlignmentCompanion.CenterVertically;
                    TextKt.Text(StringResources.stringResource(composer, 2131953929), BoxSupport.INSTANCE.align(modifier2, alignment2), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.footnote, AppColors.accentColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65532);
                    // The close button calls $onClick directly, sits in the header's top-end
                    // corner and is tagged addCardClose; CardLambdaHolder.lambda supplies its
                    // content.
                    IconButtonKt.IconButton(this.$onClick, BoxSupport.INSTANCE.align(TestTagModifier.testTag(modifier2, "addCardClose"), Alignment.AlignmentCompanion.TopEnd), false, CardLambdaHolder.lambda, composer, 24576, 12);
                    // Closing the header here makes the card form, spacer and pay button children
                    // of the root rather than of the header.
                    composer.endNode();
                    Modifier2 fillWidth = SizeModifiers.fillMaxWidth(PaddingKt.paddingAll(modifier2, 16), 1.0f);
                    CardState cardState = this.$cardState;
                    CardStateView.show(cardState, fillWidth, composer, 48);
                    if (!(1.0f > 0.0f)) {
                        Preconditions.require("invalid weight; must be greater than zero");
                    }
                    // flexible space that pushes the pay button to the bottom
                    Spacer.Spacer(composer, new WeightElement(1.0f, true));
                    ButtonState primary = ButtonState.ButtonStateFactory.primary(this.$label, null, false, 6);
                    Modifier2 paddingSize = PaddingKt.paddingSize(16, 32, TestTagModifier.testTag(modifier2, "addCardPayButton"));
                    // The pay callback is remembered and rebuilt only when cardState is a
                    // different instance or nothing is stored yet (the Empty sentinel), so
                    // recompositions with the same state reuse one callback object.
                    boolean changed = composer.changedInstance(cardState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.ComposerCompanion.Empty) {
                        rememberedValue = new ProductDetailFactory(cardState, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonKt.Button(primary, paddingSize, (Function0) rememberedValue, composer, 0, 0);
                    // Closes the root node opened at the top.
                    composer.endNode();
                    return Unit.INSTANCE;
                }
                // Reached only when the header node finds no applier.
                ComposeCheck.checkApplier();
                throw null;
            }
            // Reached only when the root node finds no applier.
            ComposeCheck.checkApplier();
            throw null;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/*
 * Composes the order items card body: a padded box that holds a full-width row with the card title
 * and a tinted, clickable expand icon. Below the row come an optional warning label, the order
 * number row, and animated content that switches on the expanded flag. The viewModel supplies the
 * text and callbacks, and weight supplies the icon's alpha. Expanded is read here and flipped by
 * the remembered ExpandToggle. Each layout node is emitted by hand: it is started, created or
 * reused, and given its measure policy, locals, key hash, reset and modifier, in that order,
 * before its children are composed.
 */
package app.orderui;

import animation.AnimatedContentDefaults;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import app.compose.foundation.ClickableModifiers;
import app.compose.material.TextKt;
import app.delivery4.SlotApplier;

import checks.InlineChecks;

import draw.CartInitialState;

import graphics.ColorFilter2;

import images.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda2;

import layout.Arrangement;
import layout.BoxKt;
import layout.MeasurePolicy;
import layout.PaddingKt;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.WeightElement;

import modifier.Alignment;
import modifier.ComposedModifier;
import modifier.Modifier2;

import node.ComposeIntSetter;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.ComposeSetReset;
import node.SetLayoutDirection;
import node.SetMeasurePolicy;
import node.SetModifier;

import painter.Painter;

import resources.PainterResources;

import runtime.ComposeCheck;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.MutableState3;
import runtime.Updater;

import text.TextStyle2;

import functions.ColonOrAnimationFunction;

public final class ConversationScreen implements Function2 {
    public final OrderItemsCardState viewModel;
    /**
     * Its float value is used as the expand icon's alpha.
     */
    public final MutableState3 weight;
    /**
     * This Boolean is the target state of the animated content, and ExpandToggle flips it when the
     * icon is clicked.
     */
    public final MutableState expanded;

    public ConversationScreen(OrderItemsCardState $viewModel, MutableState3 $weight, MutableState $expanded) {
        this.viewModel = $viewModel;
        this.weight = $weight;
        this.expanded = $expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int $changed = (Integer) p2;
        // The body runs only when the composer agrees from bit 0 and the low-two-bits test;
        // otherwise the else branch skips the group.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Modifier2.ModifierCompanion companion = Modifier2.ModifierCompanion.instance;
            // Padding of 16 on every side of the outer box.
            Modifier2 paddingModifier = PaddingKt.padding(companion, 16);

            // The box measure policy is built from Arrangement.top and the start alignment. It is
            // computed before the node starts so that it can be set on the node below.
            MeasurePolicy measurePolicy = BoxKt.boxPolicy(Arrangement.top, Alignment.AlignmentCompanion.start, composer, 0);

            // The compound key hash, folded to an int, is written onto the box node through
            // setCompositeKeyHash.
            int $changed2 = Long.hashCode(composer.compoundKeyHash());
            // A snapshot of the current composition locals, set on the node through the
            // setLayoutDirection setter.
            CompositionLocalMap currentComposer = composer.compositionLocalMap();
            // Resolves any composed parts of the padding modifier against this composer before the
            // modifier is set on the node.
            Modifier2 modifier2 = ComposedModifier.materialize(composer, paddingModifier);

            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeCompanion.Setters.nodeConstructor;
            // Emitting a node needs an applier. Without one, ComposeCheck.check runs and
            // composition stops with a throw.
            if (composer.applier() == null) {
                ComposeCheck.check();
                throw null;
            }
            // On first insertion a new node is built from nodeFactory. On recomposition the node
            // already in this slot is reused.
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            // The setters are applied in a fixed order: measure policy, locals, key hash, reset,
            // then modifier. The inner row node reuses the same setter objects.
            SetMeasurePolicy setMeasurePolicy = ComposeNodeCompanion.Setters.setMeasurePolicy;
            Updater.set(composer, measurePolicy, setMeasurePolicy);
            SetLayoutDirection setLayoutDirection = ComposeNodeCompanion.Setters.setLayoutDirection;
            Updater.set(composer, currentComposer, setLayoutDirection);
            ComposeIntSetter setCompositeKeyHash = ComposeNodeCompanion.Setters.setCompositeKeyHash;
            Updater.setInt(composer, $changed2, setCompositeKeyHash);
            ComposeSetReset setReset = ComposeNodeCompanion.Setters.setReset;
            Updater.reset(composer, setReset);
            SetModifier setModifier = ComposeNodeCompanion.Setters.setModifier;
            Updater.set(composer, modifier2, setModifier);
            // The row uses a fill fraction of 1.0 inside the padded box.
            Modifier2 rowModifier = SizeModifiers.fill(companion, 1.0F);

            // The row policy arranges children from the start and centers them vertically.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowPolicy(Arrangement.start, Alignment.AlignmentCompanion.centerVertically, composer, 48);
            int $changed3 = Long.hashCode(composer.compoundKeyHash());
            CompositionLocalMap currentComposer2 = composer.compositionLocalMap();
            Modifier2 it2 = ComposedModifier.materialize(composer, rowModifier);

            if (composer.applier() == null) {
                ComposeCheck.check();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowMeasurePolicy, setMeasurePolicy);
            Updater.set(composer, currentComposer2, setLayoutDirection);
            // Applies the key hash and the reset setter for the row in one call, where the box
            // used separate setInt and reset steps.
            SlotApplier.applyBothSlots($changed3, composer, setCompositeKeyHash, composer, setReset);
            Updater.set(composer, it2, setModifier);
            OrderItemsCardState cardState = viewModel;
            String str = cardState.title;
            TextStyle2 style = TextStyles.footnote;
            // Inlined weight check; the weight is always positive here.
            if (!(1.0F > 0.0)) {
                InlineChecks.illegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set lets the title take the row space the icon does not use.
            WeightElement modifierTextStyle = new WeightElement(1.0F, true);
            // Draws the card title in the footnote style with the weighted modifier. The other
            // arguments stay at zero, null or false values.
            TextKt.text(str, modifierTextStyle, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532);
            // Loads the expand icon from a drawable resource and tints it with AppColors.tint
            // through a ColorFilter2.
            Painter painter = PainterResources.painterResource(2131231365, composer, 0);
            long tint = AppColors.tint;
            ColorFilter2 colorFilter = new ColorFilter2(5, tint);
            // The icon is sized 32 and padded 4 inside that size, then faded by the weight state's
            // current value.
            Modifier2 sizedModifier = SizeModifiers.sized(companion, 32);
            Modifier2 paddedModifier = PaddingKt.padding(sizedModifier, 4);
            Modifier2 alphaModifier = CartInitialState.alpha(paddedModifier, ((Number) weight.getValue()).floatValue());
            // The click handler is remembered. It is rebuilt only when cardState changes or
            // nothing has been remembered yet, so recomposition does not allocate a new
            // ExpandToggle each time.
            boolean stateChanged = composer.changed(cardState);
            Object toggle = composer.rememberedValue();
            ComposerEmpty empty = Composer.ComposerCompanion.empty;
            if (stateChanged || toggle == empty) {
                toggle = new ExpandToggle(cardState, expanded);
                composer.updateRememberedValue(toggle);
            }

            Modifier2 clickableModifier = ClickableModifiers.clickable(alphaModifier, (Function0) toggle);
            ImageKt.image(painter, null, clickableModifier, null, null, 0.0F, colorFilter, composer, 56, 56);
            // Closes the row node, so the warning and the content after it become children of the
            // outer box.
            composer.endGroup();
            String warning = cardState.warning;
            // The null and non-null warning cases use separate replaceable group keys. This keeps
            // the slots of the two branches apart when the warning appears or goes away.
            if (warning == null) {
                composer.startReplaceableGroup(264117579);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(264117580);
                OrderItemsComponents.showIconLabel(warning, null, composer, 0);
                composer.endReplaceableGroup();
            }

            // Only the top value, 8, is non-zero, which spaces the order number row below the
            // content above it.
            Modifier2 orderNumberModifier = PaddingKt.paddingValues$default(companion, 0.0F, 8, 0.0F, 0.0F, 13);
            OrderItemsComponents.orderNumberRow(cardState.orderNumberLabel, cardState.onCopyOrderNumberClick, orderNumberModifier, composer, 384);

            // The getClass call makes a null expanded value fail here, before it reaches the
            // animation.
            Boolean isExpanded = (Boolean) expanded.getValue();
            isExpanded.getClass();
            // The transition spec is created once with no key and reused on every recomposition.
            Object transition = composer.rememberedValue();
            if (transition == empty) {
                transition = new ColonOrAnimationFunction(1);
                composer.updateRememberedValue(transition);
            }

            Function1 transitionContent = (Function1) transition;
            // Animates between the collapsed and expanded content for isExpanded.
            // OrderItemsAnimatedContent(cardState) composes each state.
            AnimatedContentDefaults.animatedContent(isExpanded, null, transitionContent, null, null, null, ComposableLambda2.composableLambda(1914963608, composer, new OrderItemsAnimatedContent(cardState)), composer, 1573248, 58);
            // Closes the outer box node started at the top of the body.
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Composable content that draws a CardSize card in one of two layouts, chosen by the packed size.
 * When size equals one fixed constant, the card is drawn directly with the given modifier.
 * Otherwise a row node sized to that width and height is emitted, with the card inside it aligned
 * to the end or the start. In both paths a no-argument callback built from the view model is
 * remembered, and it is rebuilt only when the view model instance changes.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;

import modifier.Alignment;
import modifier.ComposedModifier;
import modifier.Modifier2;

import node.ComposeNode2;
import node.NodeFactories;

import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;

import units.PackedDpSize;

public final class AnimatedContent implements Function2 {

    public final long size;
    public final boolean alignEnd;
    public final Modifier2 modifier;
    public final AddressViewModel viewModel;

    public AnimatedContent(long size, boolean alignEnd, Modifier2 modifier, AddressViewModel viewModel) {
        this.size = size;
        this.alignEnd = alignEnd;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        Composer nComposer = (Composer) composer;
        int changedMask = (Integer) intVal;
        // shouldExecute receives bit 0 of the mask and whether the mask's low two bits differ from
        // 2. When it returns false, the rest of the group is skipped through skipToGroupEnd. For
        // example, a mask of 2 passes 0 and false.
        if (!nComposer.shouldExecute(changedMask & 1, (changedMask & 3) != 2)) {
            nComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Compares the whole packed value against one fixed constant; only an exact match takes
        // this branch.
        if (size == 9205357640488583168L) {
            nComposer.startReplaceGroup(4389176);
            boolean viewModelChanged = nComposer.changedInstance(viewModel);
            Object dispatcher = nComposer.rememberedValue();
            // The remembered callback is reused across recompositions. It is rebuilt only when the
            // view model instance changed or nothing has been remembered yet.
            if (viewModelChanged || dispatcher == Composer.ComposerCompanion.Empty) {
                dispatcher = new ThunkDispatcher(viewModel, 0);
                nComposer.updateRememberedValue(dispatcher);
            }
            CardSize.draw(0,
                    nComposer,
                    (Function0) dispatcher,
                    modifier,
                    alignEnd);
            nComposer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        // Uses a different group key from the other branch. Every path that opens a group closes
        // it with endReplaceGroup before returning.
        nComposer.startReplaceGroup(3458246);
        float vSpace = 0.0f;
        float verticalMargin = 0.0f;
        int mask = 12;
        // The modifier is sized from the width and height halves of the packed size. The zero
        // values and mask 12 are passed along unchanged.
        Modifier2 childModifier = SizeModifiers.withSize(
                modifier,
                PackedDpSize.width(size),
                PackedDpSize.height(size), vSpace, verticalMargin, mask);
        Arrangement.Horizontal hAlign = alignEnd ? Arrangement.Defaults.END : Arrangement.Defaults.START;
        RowMeasurePolicy startPolicy = RowKt.rowMeasurePolicy(hAlign, Alignment.AlignmentCompanion.centerVertically, nComposer, 0);
        // The compound key hash is folded to an int for the node's key-hash setter.
        int appLayerId = Long.hashCode(nComposer.getCompoundKeyHash());
        CompositionLocalMap localsMap = nComposer.getCurrentCompositionLocalMap();
        Modifier2 rowModifier = ComposedModifier.materialize(nComposer, childModifier);
        ComposeNode2.Companion.getClass();
        NodeFactories.Creator factory = ComposeNode2.NodeCompanion.constructor;
        // Stops here when the composer has no applier; throw null raises a NullPointerException if
        // invalidApplier returns.
        if (nComposer.getApplier() == null) {
            Composables.invalidApplier();
            throw null;
        }
        nComposer.startReusableNode();
        // A new node is created while inserting; otherwise the existing node at this position is
        // reused, and the Updater calls below apply to either one.
        if (nComposer.getInserting()) {
            nComposer.createNode(factory);
        } else {
            nComposer.useNode();
        }
        Updater.set(nComposer, startPolicy, ComposeNode2.NodeCompanion.setMeasurePolicy);
        Updater.set(nComposer, localsMap, ComposeNode2.NodeCompanion.setLocalMap);
        Updater.setKeyHash(nComposer, appLayerId, ComposeNode2.NodeCompanion.setKeyHash);
        Updater.apply(nComposer, ComposeNode2.NodeCompanion.applyUpdate);
        Updater.set(nComposer, rowModifier, ComposeNode2.NodeCompanion.setModifier);
        boolean modifierChanged = nComposer.changedInstance(viewModel);
        Object thunk = nComposer.rememberedValue();
        int childFlags = 6;
        if (modifierChanged || thunk == Composer.ComposerCompanion.Empty) {
            thunk = new LoadingState(viewModel, 0);
            nComposer.updateRememberedValue(thunk);
        }
        // The inner card gets an empty modifier and flags 6, since the size modifier is already
        // applied to the enclosing row.
        CardSize.draw(childFlags,
                nComposer,
                (Function0) thunk,
                Modifier2.ModifierCompanion.INSTANCE,
                alignEnd);
        // Closes the node before the replace group, the reverse of the order in which they were
        // opened.
        nComposer.endNode();
        nComposer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}

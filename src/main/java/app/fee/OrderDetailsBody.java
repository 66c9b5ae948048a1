/*
 * Emits a column node containing a top bar and a bottom-sheet host. The body opens and configures
 * a layout node, adds the toolbar with two callbacks built from onEvent, and passes a fixed
 * sheet-content reference and a sheet body built from all six fields to BottomSheetHost.show. It
 * then closes the node. Each callback is cached in the composer and is rebuilt only when the
 * values it captures change.
 */
package app.fee;

import app.braze.callbacks.PermissionOrAddressCallback;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import layout.StateCollector;

import node.ComposeNode2;
import node.LayoutNodeTypes;

import app.compose.lambdas.ToolbarComponents;

import material.SheetController;

import runtime.ComposerErrors;
import runtime.LocalsMap;
import runtime.NodeUpdater;
import runtime.UiComposer;

import resources.StringResources;

import ui2.Alignments;
import ui2.ComposedModifier;
import ui2.Modifier2;

import sheet.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import coroutines.LaunchScope;

public final class OrderDetailsBody implements Function2 {
    public final Function1 onEvent;
    public final OrderDetailViewState state;
    public final LaunchScope scope;
    public final SheetController handler;
    public final String title;
    public final Function1 onAction;

    public OrderDetailsBody(LaunchScope coroutineScope, SheetController sheetState, String str, Function1 function1, Function1 function12, OrderDetailViewState orderDetailViewState) {
        this.onEvent = function1;
        this.state = orderDetailViewState;
        this.scope = coroutineScope;
        this.handler = sheetState;
        this.title = str;
        this.onAction = function12;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The body is skipped when the composer allows it; a flag whose low two bits are 2 makes
        // the second argument false.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 d = StateCollector.apply(Modifier2.ModifierCompanion.empty);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.Presets.columnDefault, composer, 0);
            // Long.hashCode folds the long key hash to an int before it is written to the node.
            int hashCode = Long.hashCode(composer.currentKeyHash());
            LocalsMap locals = composer.currentLocals();
            Modifier2 composed = ComposedModifier.materialize(composer, d);
            ComposeNode2.companion.getClass();
            LayoutNodeTypes.ComposeNodeFactory constructor = ComposeNode2.ComposeNodeCompanion.constructor;
            // A null applier aborts composition before any node is started; the throw is reached
            // only if invalidApplier returns.
            if (composer.applier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            // startReusableNode must come before the node is created or reused and before the
            // setters below. It is balanced by endNode after all the children.
            composer.startReusableNode();
            // A new node is built from the factory only while the composer is inserting; otherwise
            // the existing node at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash, setup block and modifier are written onto the
            // current node in this order.
            NodeUpdater.set(composer, columnPolicy, ComposeNode2.ComposeNodeCompanion.setMeasurePolicy);
            NodeUpdater.set(composer, locals, ComposeNode2.ComposeNodeCompanion.setLocals);
            NodeUpdater.setKeyHash(composer, hashCode, ComposeNode2.ComposeNodeCompanion.setKeyHash);
            NodeUpdater.apply(composer, ComposeNode2.ComposeNodeCompanion.setupBlock);
            NodeUpdater.set(composer, composed, ComposeNode2.ComposeNodeCompanion.setModifier);
            String toolbarTitle = StringResources.getString(composer, 2131953273);
            boolean z = composer.changed(this.onEvent);
            Object o = composer.rememberedValue();
            UiComposer.Defaults.EmptyMarker empty = UiComposer.Defaults.empty;
            // Both toolbar callbacks depend only on onEvent. Each is rebuilt only when onEvent
            // changes or when its slot still holds the empty marker.
            if (z || o == empty) {
                o = new ToolbarNavigationAction(this.onEvent);
                composer.updateRememberedValue(o);
            }
            Function0 primaryAction = (Function0) o;
            boolean z1 = composer.changed(this.onEvent);
            Object o2 = composer.rememberedValue();
            if (z1 || o2 == empty) {
                o2 = new PermissionOrAddressCallback(this.onEvent, 2);
                composer.updateRememberedValue(o2);
            }
            ToolbarComponents.TopBar(toolbarTitle, primaryAction, null, (Function0) o2, false, composer, 24576, 36);
            // This slot has no key. The sheet-content reference is stored once, when the slot is
            // empty, and reused on every later run.
            Object o3 = composer.rememberedValue();
            if (o3 == empty) {
                o3 = ScreenKt.SheetContentRef.instance;
                composer.updateRememberedValue(o3);
            }
            Function3 sheetContent = (Function3) ((KFunction) o3);
            // The checks are joined with | rather than ||, so every changed call runs even after
            // one returns true.
            boolean z2 = composer.changedInstance(this.state) | composer.changed(this.onEvent);
            boolean z3 = z2 | composer.changedInstance(this.scope);
            boolean z4 = z3 | composer.changedInstance(this.handler);
            boolean z5 = z4 | composer.changed(this.title);
            boolean z6 = z5 | composer.changed(this.onAction);
            Object o4 = composer.rememberedValue();
            if (z6 || o4 == empty) {
                // The sheet body captures all six fields, so a change in any of them replaces the
                // cached instance.
                OrderDetailsSheetBody sheetBody = new OrderDetailsSheetBody(this.scope, this.handler, this.title, this.onAction, this.onEvent, this.state);
                composer.updateRememberedValue(sheetBody);
                o4 = sheetBody;
            }
            BottomSheetHost.show(sheetContent, null, (Function1) o4, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

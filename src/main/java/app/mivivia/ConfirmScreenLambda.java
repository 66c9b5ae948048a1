/*
 * Builds the screen as a column with the app background color, padded for the system bars, holding
 * a toolbar on top and the MiviVia content below. The toolbar's back action and the content's
 * event callback are both remembered in the composer and keyed only on the view model instance, so
 * they survive recompositions until a different view model is captured. The content receives the
 * captured state's current value on each run, and every event it emits is routed to the view
 * model's onEvent.
 */
package app.mivivia;

import graphics.Colors;
import graphics.ColorDefaultsKey;

import layout.Arrangement;
import layout.BoxKt;
import layout.MeasurePolicy;
import layout.StateCollector;

import app.agecheck.AppColors;

import foundation.BackgroundModifier;

import node.ComposeNode;
import node.ComposeNodeFactory;

import app.lambda.ApplicationOrSubscriptionThunk2;

import com.melvotec.consumer.feature.mivivia.MiviViaScreenKt;
import com.melvotec.consumer.feature.mivivia.MiviViaViewModel;
import com.melvotec.consumer.feature.mivivia.ViewModelEventAdapter;

import runtime.Composables;
import runtime.Composer;
import runtime.MutableState;
import runtime.MutableState3;
import runtime.CompositionLocalMap;
import runtime.Updater;
import runtime.ComposerEmpty;

import resources.StringResources;

import ui2.Alignment;
import ui2.ComposedModifierKt;
import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.ui2.ToolbarKt;
import app.ui2.ToolbarState;

public final class ConfirmScreenLambda implements Function2 {
    public final /* synthetic */ MiviViaViewModel $viewModel;
    public final /* synthetic */ MutableState3 $state;

    public ConfirmScreenLambda(MiviViaViewModel miviViaViewModel, MutableState mutableState) {
        super();
        this.$viewModel = miviViaViewModel;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int mask = (Integer) object2;
        // Runs only when shouldExecute accepts the low two bits of the mask; otherwise the column
        // emitted last time is kept as it is.
        if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
            long background = AppColors.backgroundColor;
            ColorDefaultsKey shape = Colors.rectangle;
            // The background modifier is built first and passed to padSystemBars; the result is
            // materialized for the column node below.
            Modifier2 modifier = StateCollector.padSystemBars(BackgroundModifier.background(Modifier2.Companion.INSTANCE, background, shape));
            // Top arrangement with Start alignment, so the toolbar and the content stack from the
            // top and align to the start edge.
            MeasurePolicy measurePolicy = BoxKt.rememberMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeNode.COMPANION.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNode.Companion.Constructor;
            // A node can only be emitted through an applier, so composition stops here when there
            // is none.
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
                throw null;
            }
            // Emit or reuse the column node, then apply its properties.
            composer.startReusableNode();
            // On first composition a new column node is created; on later passes the existing node
            // is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeNode.Companion.SetMeasurePolicy);
            Updater.set(composer, localMap, ComposeNode.Companion.SetResolvedCompositionLocals);
            Updater.setKeyHash(composer, keyHash, ComposeNode.Companion.SetCompositeKeyHash);
            Updater.runCheck(composer, ComposeNode.Companion.CheckNode);
            Updater.set(composer, modifier2, ComposeNode.Companion.SetModifier);
            long content;
            // The same content color value goes in the third and fifth positions, and the
            // background matches the column's own background color.
            ToolbarState toolbarState = new ToolbarState(
                    StringResources.stringResource(composer, 2131953689),
                    false,
                    content = AppColors.contentColor,
                    background,
                    content,
                    false,
                    null,
                    226
            );
            MiviViaViewModel viewModel = this.$viewModel;
            // Rebuilt only when the view model instance changes or nothing is remembered yet, so
            // Toolbar receives the same back lambda across recompositions.
            boolean backInvalid = composer.changedInstance(viewModel);
            Object onBack = composer.rememberedValue();
            ComposerEmpty empty = Composer.Companion.Empty;
            if (backInvalid || onBack == empty) {
                onBack = new ApplicationOrSubscriptionThunk2(viewModel, 2);
                composer.updateRememberedValue(onBack);
            }
            ToolbarKt.Toolbar(toolbarState, (Function0) onBack, null, null, composer, 0, 12);
            // Read on every run, so MiviViaContent always gets the state's current value; the cast
            // requires the state to hold a MiviViaViewState.
            MiviViaViewState viewState = (MiviViaViewState) this.$state.getValue();
            // Uses the same key as the back action; remembered slots are consumed in call order,
            // so the two rememberedValue reads must stay in this sequence.
            boolean eventInvalid = composer.changedInstance(viewModel);
            Object onEvent = composer.rememberedValue();
            if (eventInvalid || onEvent == empty) {
                // Binds the view model's onEvent as a one-argument function, so each event from
                // the content goes straight to that view model.
                ViewModelEventAdapter adapter = new ViewModelEventAdapter(1, viewModel, MiviViaViewModel.class, "onEvent",
                        "onEvent(Lcom/melvotec/consumer/feature/mivivia/MiviViaViewEvent;)V", 0);
                composer.updateRememberedValue(adapter);
                onEvent = adapter;
            }
            // The remembered adapter is cast to Function1 for this call, and flag 0 carries no
            // change information.
            MiviViaScreenKt.MiviViaContent(viewState, (Function1) (KFunction) onEvent, composer, 0);
            // Closes the column opened by startReusableNode, after both the toolbar and the
            // content have been emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

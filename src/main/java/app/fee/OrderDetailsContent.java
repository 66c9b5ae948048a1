/*
 * Builds a full-size box with the app background color. In order, it emits a color icon driven by
 * the view state's styles, the fee content, a scrim strip, a back button, a toolbar, and a
 * scaffold aligned with the overlay preset. Both state holders are read on each run, so the scrim
 * and toolbar follow alphaState while the back button's alpha comes from the fixed spacing field.
 * Callbacks that capture the view model are cached and rebuilt only when its instance changes.
 */
package app.fee;

import layout.BoxContentKt;
import layout.BoxSupport;
import layout.FillModifier;
import layout.SizeModifiers;
import layout.StateCollector;

import graphics.Color2;
import graphics.Colors;

import listing.CategoryRepository;

import measure.LayoutPolicy;

import node.ComposeNode2;
import node.LayoutNodeTypes;

import ui2.Alignment2;
import ui2.Alignments;
import ui2.ComposedModifier;
import ui2.Modifier2;

import foundation.BackgroundModifier;

import draw.AlphaModifier;

import resources.StringResources;

import runtime.ComposerErrors;
import runtime.LocalsMap;
import runtime.MutableValueState;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.UiComposer;
import runtime.ValueState;

import app.agecheck.AppColors;

import app.compose.material.CartAnchor;
import material.ScaffoldContainer;

import app.inject.PresenterFactoryThunk;

import app.screens.userinput.ClickAction;

import app.ui2.ToolbarKt;
import app.ui2.ToolbarState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderDetailsContent implements Function2 {
    /**
     * Passed unchanged to FeeScreens.FeeContent.
     */
    public final CategoryRepository paddingValues;
    /**
     * topInset and bottomInset are passed to FeeContent, and their sum sets the scrim strip's
     * height.
     */
    public final float topInset;
    public final float bottomInset;
    public final OrderDetailsViewModel viewModel;
    /**
     * Used as the back button's alpha, not as a spacing value.
     */
    public final float spacing;
    public final CartAnchor theme;
    /**
     * Read on every run, both for the styles map and for the view state given to FeeContent.
     */
    public final MutableValueState sheetState;
    /**
     * Its numeric value sets both the scrim color's alpha and the toolbar's alpha.
     */
    public final ValueState alphaState;

    public OrderDetailsContent(CategoryRepository categoryRepository, float topInset, float bottomInset, OrderDetailsViewModel viewModel, float spacing, CartAnchor cartAnchor, MutableValueState mutableState, ValueState alphaState) {
        this.paddingValues = categoryRepository;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.viewModel = viewModel;
        this.spacing = spacing;
        this.theme = cartAnchor;
        this.sheetState = mutableState;
        this.alphaState = alphaState;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // A skipped run jumps to the group end without emitting the box or any of its children.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            FillModifier width = SizeModifiers.fillSize;
            long j = AppColors.backgroundColor;
            Colors.ColorDefaultsKey colorDefaultsKey = Colors.defaultKey;
            Modifier2 b = BackgroundModifier.background(width, j, colorDefaultsKey);
            LayoutPolicy boxContentKt = BoxContentKt.boxMeasurePolicy(Alignments.Presets.boxDefault, false);
            int hashCode = Long.hashCode(composer.currentKeyHash());
            LocalsMap locals = composer.currentLocals();
            Modifier2 composed = ComposedModifier.materialize(composer, b);
            ComposeNode2.companion.getClass();
            LayoutNodeTypes.ComposeNodeFactory constructor = ComposeNode2.ComposeNodeCompanion.constructor;
            NodeApplier applier = composer.applier();
            // Never reassigned, so it only serves as the null fallback when the styles map is
            // absent.
            String backgroundGradient = null;
            if (applier == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            // The node opened here stays open for every child emitted below and is closed by
            // endNode at the end of this branch.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, boxContentKt, ComposeNode2.ComposeNodeCompanion.setMeasurePolicy);
            NodeUpdater.set(composer, locals, ComposeNode2.ComposeNodeCompanion.setLocals);
            NodeUpdater.setKeyHash(composer, hashCode, ComposeNode2.ComposeNodeCompanion.setKeyHash);
            NodeUpdater.apply(composer, ComposeNode2.ComposeNodeCompanion.setupBlock);
            NodeUpdater.set(composer, composed, ComposeNode2.ComposeNodeCompanion.setModifier);
            // When styles is null, ColorIcon receives null. Otherwise it receives the map's entry
            // for background_gradient_color, which is also null if that key is missing.
            Map styles = ((OrderDetailsViewState) this.sheetState.getValue()).sduiState.styles;
            FeeScreens.ColorIcon(styles != null ? (String) styles.get("background_gradient_color") : backgroundGradient, composer, 0);
            OrderDetailsViewState value = (OrderDetailsViewState) this.sheetState.getValue();
            boolean z = composer.changedInstance(this.viewModel);
            Object o = composer.rememberedValue();
            UiComposer.Defaults.EmptyMarker empty = UiComposer.Defaults.empty;
            // The presenter thunk is rebuilt only for a new view model instance or an empty slot.
            // The ClickAction and back-click callbacks below follow the same rule.
            if (z || o == empty) {
                o = new PresenterFactoryThunk(this.viewModel, 1);
                composer.updateRememberedValue(o);
            }
            Function0 onClick = (Function0) o;
            FeeScreens.FeeContent(value, this.paddingValues, this.topInset, this.bottomInset, onClick, composer, 8);
            Modifier2.ModifierCompanion modifierCompanion = Modifier2.ModifierCompanion.empty;
            // The scrim strip spans the full width, and its height is topInset plus bottomInset;
            // for example, 24 and 56 give 80.
            Modifier2 sized = SizeModifiers.height(SizeModifiers.fillWidth(modifierCompanion, 1.0f), this.bottomInset + this.topInset);
            long scrimColor = AppColors.scrimColor;
            // The scrim color takes its alpha from the current alphaState value through
            // Color2.withAlpha.
            BoxContentKt.Box(BackgroundModifier.background(sized, Color2.withAlpha(((Number) this.alphaState.getValue()).floatValue(), scrimColor), colorDefaultsKey), composer, 0);
            boolean z2 = composer.changedInstance(this.viewModel);
            Object o2 = composer.rememberedValue();
            if (z2 || o2 == empty) {
                o2 = new ClickAction(this.viewModel, 1);
                composer.updateRememberedValue(o2);
            }
            // The spacing field becomes the alpha of the StateCollector-wrapped modifier before
            // the width fill is applied.
            FeeScreens.BackButton(0, composer, (Function0) o2, SizeModifiers.fillWidth(AlphaModifier.alpha(StateCollector.apply(modifierCompanion), this.spacing), 1.0f));
            String titleText = StringResources.getString(composer, 2131953273);
            long color = Color2.transparent;
            ToolbarState toolbarState = new ToolbarState(titleText, true, 0L, color, 0L, false, null, 244);
            boolean z3 = composer.changedInstance(this.viewModel);
            Object o3 = composer.rememberedValue();
            if (z3 || o3 == empty) {
                o3 = new OrderDetailsBackClick(this.viewModel);
                composer.updateRememberedValue(o3);
            }
            // The toolbar's alpha follows alphaState while the back button uses spacing, so the
            // two can differ.
            ToolbarKt.Toolbar(toolbarState, (Function0) o3, SizeModifiers.fillWidth(AlphaModifier.alpha(StateCollector.apply(modifierCompanion), ((Number) this.alphaState.getValue()).floatValue()), 1.0f), null, composer, 0, 8);
            Alignment2 alignment2 = Alignments.Presets.overlay;
            BoxSupport boxSupport = BoxSupport.instance;
            Modifier2 contentModifier = boxSupport.align(modifierCompanion, alignment2);
            // The scaffold is aligned inside the box with the overlay preset and receives
            // OrderDetailComposables.content as its body.
            ScaffoldContainer.Scaffold(this.theme, contentModifier, OrderDetailComposables.content, composer, 390, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the body of a button from a chain of modifiers derived from the captured UiState and
 * ButtonState. It adds a remembered click reference and a DefaultItemAction content lambda, then
 * passes all of these to SectionStateLambda.SectionState with the captured shape and colors. Each
 * run reads three remembered values in a fixed order: a FullSizeModifier created once, a
 * ButtonContentModifier recreated when the UiState changes, and a click reference recreated when
 * onClick changes. When the composer reports that nothing needs running, the group is skipped
 * instead.
 */
package ui.button;

import app.compose.foundation.ConditionalModifier;
import material.SectionStateLambda;
import app.state.flow.EventSource;

import layout.ListStateHolder;
import layout.SizeModifiers;

import text.TextStyle2;

import runtime.Composer;
import runtime.ComposerEmpty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import shape.ColorProvider;

import composable.ComposableLambda;
import composable.ComposableLambda2;

import ui2.Modifier;

import foundation.BackgroundModifier;

import draw.LayoutModifiers;
import draw.WeightModifierKt;

public final class ContentLambdaJ implements Function2 {
    public final Modifier modifier;
    public final UiState config;
    public final ButtonState buttonState;
    /**
     * Applied as the last height of the modifier chain, after the background, padding and border
     * steps.
     */
    public final float regularButtonHeight;
    public final Function0 onClick;
    public final EventSource shape;
    public final ListStateHolder colors;
    public final TextStyle2 typography;

    public ContentLambdaJ(
            Modifier modifier,
            UiState config,
            ButtonState buttonState,
            float regularButtonHeight,
            Function0 onClick,
            EventSource shape,
            ListStateHolder colors,
            TextStyle2 typography) {
        this.modifier = modifier;
        this.config = config;
        this.buttonState = buttonState;
        this.regularButtonHeight = regularButtonHeight;
        this.onClick = onClick;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedBits = (Integer) changedArg;
        // Stays false unless the branch finds a border stroke, and it is read only inside that
        // branch.
        boolean hasBorder = false;
        if (composer.shouldExecute(1 & changedBits, (changedBits & 3) != 2)) {
            UiState uiState = this.config;
            float alpha = uiState.alpha;
            // The chain starts from the captured modifier weighted by config.alpha.
            Modifier modifier = WeightModifierKt.weight(this.modifier, alpha);
            ButtonState buttonState = this.buttonState;
            // Only the FULL_WIDTH size turns on the FullSizeModifier below, and any other size
            // leaves the chain unchanged at that step.
            boolean fullWidth = buttonState.size == TextSize.FULL_WIDTH;
            // Remembered values are created once, or again when their inputs change.
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = Composer.Companion.Empty;
            // Empty marks a slot with nothing stored yet, so the FullSizeModifier is made on the
            // first run only and reused afterwards, since it has no inputs to watch.
            if (rememberedValue == empty) {
                rememberedValue = new FullSizeModifier();
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier conditional = ConditionalModifier.conditional(modifier, fullWidth, (Function1) rememberedValue, null);
            long backgroundColor = uiState.backgroundColor;
            float cornerRadius = 16;
            // The value 16 is used twice through ColorProvider.dp, once as the background's shape
            // argument and once as the padding inside it, so editing it changes both.
            Modifier modifierBackground =
                    BackgroundModifier.background(conditional, backgroundColor, ColorProvider.dp(cornerRadius));
            Modifier modifierPadding = LayoutModifiers.padding(modifierBackground, ColorProvider.dp(cornerRadius));
            if (uiState.borderStroke != null) {
                hasBorder = true;
            }
            boolean stateChanged = composer.changed(uiState);
            Object rememberedValue2 = composer.rememberedValue();
            // The modifier captures uiState, so it is rebuilt when composer.changed reports a
            // different state, or when nothing is stored yet.
            if (stateChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ButtonContentModifier(uiState);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier modifierHeight =
                    SizeModifiers.height(
                            ConditionalModifier.conditional(
                                    modifierPadding, hasBorder, (Function1) rememberedValue2, null),
                            this.regularButtonHeight);
            boolean enabled = buttonState.enabled;
            Function0 function0 = this.onClick;
            boolean clickChanged = composer.changed(function0);
            Object rememberedValue3 = composer.rememberedValue();
            if (clickChanged || rememberedValue3 == empty) {
                // A callable reference to onClick's invoke method, kept across runs and replaced
                // only when composer.changed sees a new onClick, so the same reference object is
                // passed while onClick stays the same.
                ClickCallbackReference clickCallbackReference =
                        new ClickCallbackReference(
                                0, function0, Function0.class, "invoke", "invoke()Ljava/lang/Object;", 0);
                composer.updateRememberedValue(clickCallbackReference);
                rememberedValue3 = clickCallbackReference;
            }
            ComposableLambda content =
                    ComposableLambda2.composableLambda(
                            -630933277, composer, new DefaultItemAction(buttonState, typography, uiState));
            // enabled comes from buttonState, so a disabled state still builds the whole modifier
            // chain and changes only this argument.
            SectionStateLambda.SectionState(
                    (Function0) ((KFunction) rememberedValue3),
                    modifierHeight,
                    enabled,
                    this.shape,
                    null,
                    null,
                    this.colors,
                    content,
                    composer,
                    805309440,
                    240);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

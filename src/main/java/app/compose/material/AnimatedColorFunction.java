/*
 * Builds a draw modifier that strokes content with a width and color taken from two change states
 * of one event source and from the enabled flag. When enabled, the color animates to the active or
 * inactive color and the width to the active or idle width, both with a 150-unit spec. When
 * disabled, the color is fixed at the disabled color and the width at the idle width. The width
 * and a brush of the color are combined into a StrokeStyle, and a StrokeModifier draws that style
 * through drawWithContent.
 */
package app.compose.material;

import animate.ColorAnimator;

import animation.AnimationSpecFactory;
import animation.FloatAnimator;

import app.state.flow.ChangeStateKt;
import app.state.flow.EventSource;

import border.StrokeStyle;

import drawmodifier.DrawModifiers;

import graphics.Color;
import graphics.VectorBrush;

import kotlin.jvm.functions.Function3;

import runtime.Composer;
import runtime.State;
import runtime.StateCollector;
import ui2.Modifier;
import unit.Dp;

public final class AnimatedColorFunction implements Function3 {
    public final boolean enabled;
    public final EventSource eventSource;
    public final ListItemSettings settings;

    public AnimatedColorFunction(final EventSource eventSource, final ListItemSettings settings, final boolean enabled) {
        final ListContent list = ListContent.INSTANCE;
        final ListContent sameList = ListContent.INSTANCE;
        this.enabled = enabled;
        this.eventSource = eventSource;
        this.settings = settings;
    }

    /**
     * Takes a Modifier, a Composer and a boxed int, in that order. Every group opened here is
     * closed before the method returns, so start and end calls on the composer stay paired.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        float width = ListContent.activeWidth;
        final float idleWidth = ListContent.idleWidth;
        final Modifier modifier = (Modifier) o;
        final Composer composer = (Composer) o2;
        ((Number) o3).intValue();
        composer.startReplaceableGroup(1398930845);
        final EventSource source = this.eventSource;
        final State rememberChangeState = ChangeStateKt.rememberChangeState(source, composer, 0);
        final ListItemSettings colors = this.settings;
        composer.startReplaceableGroup(998675979);
        // The flag expression 0 >> 6 & 0xE evaluates to 0, so both rememberChangeState calls get
        // the same arguments.
        final State rememberChangeState2 = ChangeStateKt.rememberChangeState(source, composer, 0 >> 6 & 0xE);
        final boolean enabled = this.enabled;
        long value;
        // Disabled wins over the state: when enabled is false the disabled color is used whatever
        // the second state holds. Otherwise that state's Boolean picks the active or the inactive
        // color.
        if (!enabled) {
            value = colors.disabledColor;
        }
        else if ((Boolean) rememberChangeState2.getValue()) {
            value = colors.activeColor;
        }
        else {
            value = colors.inactiveColor;
        }
        State collect;
        // Each branch wraps its call in a group with its own key and closes it inside the branch,
        // so the two branches never share a group.
        if (enabled) {
            composer.startReplaceableGroup(318120148);
            collect = ColorAnimator.animate(value, AnimationSpecFactory.spec(150, 0, null, 6), null, composer, 48, 12);
            composer.endReplaceableGroup();
        }
        else {
            composer.startReplaceableGroup(318223006);
            collect = StateCollector.collect(new Color(value), composer);
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        // The width starts as the active width and drops to the idle width when the first state
        // reads false. This choice matters only when enabled, because the disabled branch below
        // always uses the idle width.
        if (!(Boolean) rememberChangeState.getValue()) {
            width = idleWidth;
        }
        State collect2;
        if (enabled) {
            composer.startReplaceableGroup(1361082574);
            collect2 = FloatAnimator.animate(width, AnimationSpecFactory.spec(150, 0, null, 6), composer, 48, 12);
            composer.endReplaceableGroup();
        }
        else {
            composer.startReplaceableGroup(1361186796);
            collect2 = StateCollector.collect(new Dp(idleWidth), composer);
            composer.endReplaceableGroup();
        }
        // The width is read from the Dp state and the color from the Color state, so the two
        // states must hold those types. The combined StrokeStyle is itself collected into a state
        // before its width and style reach the modifier.
        final StrokeStyle strokeStyle = (StrokeStyle) StateCollector.collect(new StrokeStyle(((Dp) collect2.getValue()).value, new VectorBrush(((Color) collect.getValue()).value)), composer).getValue();
        final float defaultWidth = StrokeDefaults.width;
        final float x = strokeStyle.width;
        final StrokeModifier strokeModifier = new StrokeModifier(x, strokeStyle);
        final Modifier modifier3 = DrawModifiers.drawWithContent(Modifier.ModifierCompanion.instance, strokeModifier);
        composer.endReplaceableGroup();
        return modifier3;
    }
}

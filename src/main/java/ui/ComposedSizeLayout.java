/*
 * Produces a modifier from content by passing it a thunk that reads an animated offset. It
 * remembers a derived state over the size source and an Animatable2 seeded with that state's
 * current Offset. It then launches an effect keyed on Unit, using a callback that holds both.
 * Finally it remembers a ThunkInvoker over the animatable's state, which is what content receives.
 */
package ui;

import animation.Animatable2;
import animation.ViewState;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import modifier.Modifier2;

import runtime.Composer;
import runtime.LaunchedEffectHost;
import runtime.MutableState3;
import runtime.StateCollector;

public final class ComposedSizeLayout implements Function3 {

    public final Function1 content;
    public final Function0 sizeSource;

    public ComposedSizeLayout(Function0 sizeSource, Function1 content) {
        this.sizeSource = sizeSource;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object3, Object nObj, Object object) {
        Modifier2 viewModifier = (Modifier2) object3;
        Composer nComposer = (Composer) nObj;
        ((Integer) object).intValue();
        nComposer.startReplaceGroup(759876635);
        Object sizeSourceState = nComposer.rememberedValue();
        Composer.ComposerCompanion.ComposerEmpty empty = Composer.ComposerCompanion.Empty;
        // Created only when nothing is remembered yet; later compositions reuse it whatever
        // sizeSource holds.
        if (sizeSourceState == empty) {
            sizeSourceState = StateCollector.derivedStateOf(sizeSource);
            nComposer.updateRememberedValue(sizeSourceState);
        }
        MutableState3 sizeState = (MutableState3) sizeSourceState;
        Object animatableState = nComposer.rememberedValue();
        if (animatableState == empty) {
            // Copies the packed value into a fresh Offset, so the animatable starts at the derived
            // state's value at this moment.
            Offset initialValue = new Offset(((Offset) sizeState.getValue()).packedValue);
            animatableState = new Animatable2(initialValue, OffsetAnimation.converter, new Offset(OffsetAnimation.threshold), 8);
            nComposer.updateRememberedValue(animatableState);
        }
        Animatable2 animatable = (Animatable2) animatableState;
        Unit unit = Unit.INSTANCE;
        boolean changed = nComposer.changedInstance(animatable);
        Object effectObj = nComposer.rememberedValue();
        // The effect callback is rebuilt only if the animatable instance differs from the last
        // composition or nothing is remembered yet.
        if (changed || effectObj == empty) {
            effectObj = new MutableState(sizeState, animatable, null);
            nComposer.updateRememberedValue(effectObj);
        }
        LaunchedEffectHost.launchedEffect(nComposer, unit, (Function2) effectObj);
        ViewState animatedValue = animatable.state;
        boolean changed2 = nComposer.changed(animatedValue);
        Object thunkObj = nComposer.rememberedValue();
        // Rebuilt when the animatable's state object changes; ThunkInvoker type 0 returns a new
        // Offset copied from that state on each call.
        if (changed2 || thunkObj == empty) {
            thunkObj = new ThunkInvoker(animatedValue, 0);
            nComposer.updateRememberedValue(thunkObj);
        }
        Function0 thunk = (Function0) thunkObj;
        Modifier2 invokedModifier = (Modifier2) content.invoke(thunk);
        // The group opened at the start must be closed before the modifier is returned.
        nComposer.endReplaceGroup();
        return invokedModifier;
    }
}

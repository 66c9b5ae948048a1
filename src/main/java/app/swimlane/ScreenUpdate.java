/*
 * A two-argument callback that renders SwimlaneKt.Swimlane for a captured state. It wraps three of
 * its callbacks in reference objects and builds a conditional l_2 value from a fourth. Each
 * wrapper is kept in the q_2 slots and rebuilt only when its input changes. All work is skipped
 * when q reports that nothing needs doing, in which case F is called instead.
 */
package app.swimlane;

import app.compose.foundation.ConditionalModifier;

import app.preload.ImpressionScrollListener;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import v0.l_2;

public final class ScreenUpdate implements Function2 {
    public final ImpressionScrollListener model;
    public final Function1 onBack;
    public final Function1 onClose;
    public final Function1 onOpen;
    public final Function1 onRefresh;
    public final InnerEnhancedSwimlaneState state;

    public ScreenUpdate(InnerEnhancedSwimlaneState innerEnhancedSwimlaneState, ImpressionScrollListener impressionScrollListener, Function1 function1, Function1 function12, Function1 function13, Function1 function14) {
        this.state = innerEnhancedSwimlaneState;
        this.model = impressionScrollListener;
        this.onBack = function1;
        this.onOpen = function12;
        this.onClose = function13;
        this.onRefresh = function14;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        // Unlike the sibling callbacks, this one uses the Integer's value: bit 0 and the low two
        // bits steer the q check below.
        int intValue = ((Integer) changedObj).intValue();
        // q gets bit 0, and a flag that is false only when the low two bits equal 2. For example,
        // 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Function1 function1 = this.onBack;
            // If M reports a change, or the slot read by y equals the q_2.a_2.a sentinel, a new
            // TileActionReference around onBack is built and stored through r. Otherwise the
            // object returned by y is reused.
            boolean changed = composer.M(function1);
            Object nextSlot = composer.y();
            q_2.a_2.a companion = q_2.a_2.a;
            if (changed || nextSlot == companion) {
                SwimlaneKt.TileActionReference swipeReference = new SwimlaneKt.TileActionReference(1, function1, Function1.class, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0);
                composer.r(swipeReference);
                nextSlot = swipeReference;
            }
            // The stored slot is cast through KFunction to Function1, so the slot must hold one of
            // these reference objects.
            Function1 kFunction = (Function1) (KFunction) nextSlot;
            Function1 function12 = this.onOpen;
            // This follows the same M, y, then r pattern for onOpen, wrapped in a
            // ContentButtonReference.
            boolean changed2 = composer.M(function12);
            Object nextSlot2 = composer.y();
            if (changed2 || nextSlot2 == companion) {
                SwimlaneKt.ContentButtonReference observeLifecycle = new SwimlaneKt.ContentButtonReference(1, function12, Function1.class, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0);
                composer.r(observeLifecycle);
                nextSlot2 = observeLifecycle;
            }
            Function1 kFunction2 = (Function1) (KFunction) nextSlot2;
            Function1 function13 = this.onClose;
            // This follows the same pattern for onClose, wrapped in a SwipeReference.
            boolean changed3 = composer.M(function13);
            Object nextSlot3 = composer.y();
            if (changed3 || nextSlot3 == companion) {
                SwimlaneKt.SwipeReference swimlaneReference = new SwimlaneKt.SwipeReference(1, function13, Function1.class, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0);
                composer.r(swimlaneReference);
                nextSlot3 = swimlaneReference;
            }
            Function1 kFunction3 = (Function1) (KFunction) nextSlot3;
            InnerEnhancedSwimlaneState innerEnhancedSwimlaneState = this.state;
            // The conditional l_2 value is applied only when the state has a button state.
            boolean z = innerEnhancedSwimlaneState.buttonState != null;
            boolean changed4 = composer.M(innerEnhancedSwimlaneState);
            Function1 function14 = this.onRefresh;
            // The non-short-circuit | ensures M is called on onRefresh even when the state already
            // changed. Each pass then makes the same sequence of M calls.
            boolean changed5 = changed4 | composer.M(function14);
            Object nextSlot4 = composer.y();
            if (changed5 || nextSlot4 == companion) {
                // A new SwimlaneConditionalContent is built when either the state or onRefresh
                // changed, or when the slot is still the sentinel.
                nextSlot4 = new SwimlaneConditionalContent(innerEnhancedSwimlaneState, function14);
                composer.r(nextSlot4);
            }
            // The wrapped callbacks replace the raw ones. The last argument passes 0 as the flag
            // argument.
            SwimlaneKt.Swimlane(innerEnhancedSwimlaneState, this.model, kFunction, kFunction2, kFunction3, ConditionalModifier.conditional(l_2.a_2.a, z, (Function1) nextSlot4, null), composer, 0);
        } else {
            // This branch is reached when q returns false, and nothing is rendered.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Sets four values on the C0.A0_2 scope it receives: two scale values via k and s, an alpha value
 * via c, and via y0 the a field of contentAlpha's current value. When enabled, the first three
 * follow the Boolean held in transition.c; when not enabled, they come from pressedScale and
 * releasedScale.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleAlphaLambda implements Function1 {
    public final h0.D0_2 contentAlpha;
    public final h0.d2_2 pressedScale;
    public final h0.d2_2 releasedScale;
    public final boolean enabled;
    public final w.e0_2 transition;

    public ScaleAlphaLambda(boolean enabled, w.e0_2 transition,
                 h0.D0_2 contentAlpha, w.I0_2.d_2 pressedScale,
                 w.I0_2.d_2 releasedScale) {
        this.enabled = enabled;
        this.transition = transition;
        this.contentAlpha = contentAlpha;
        this.pressedScale = pressedScale;
        this.releasedScale = releasedScale;
    }

    @Override
    public final Object invoke(Object obj) {
        h0.Q1_2 pressed = transition.c;
        C0.A0_2 scope = (C0.A0_2) obj;
        boolean enabled = this.enabled;
        h0.d2_2 pressedScale = this.pressedScale;
        
        // When enabled, the scale is 1.0 if transition.c holds true and 0.8 otherwise. When not
        // enabled it is pressedScale's current number, so 0.9 gives 0.9 whatever the Boolean says.
        float scaleX = 0.8f;
        if (enabled) {
             if (((Boolean) pressed.getValue()).booleanValue()) {
                 scaleX = 1.0f;
             }
        } else {
            scaleX = ((Number) pressedScale.getValue()).floatValue();
        }
        scope.k(scaleX);
        
        float scaleY = 0.8f;
        if (enabled) {
            if (((Boolean) pressed.getValue()).booleanValue()) {
                scaleY = 1.0f;
            }
        } else {
            scaleY = ((Number) pressedScale.getValue()).floatValue();
        }
        scope.s(scaleY);
        
        // When enabled, alpha switches between 0 and 1. When not enabled, it reads releasedScale
        // rather than pressedScale.
        float alpha = 0.0f;
        if (enabled) {
            if (((Boolean) pressed.getValue()).booleanValue()) {
                alpha = 1.0f;
            }
        } else {
            alpha = ((Number) releasedScale.getValue()).floatValue();
        }
        scope.c(alpha);
        
        // contentAlpha must currently hold a C0.e1_2, or this cast throws.
        scope.y0(((C0.e1_2) contentAlpha.getValue()).a);
        
        return Unit.INSTANCE;
    }
}

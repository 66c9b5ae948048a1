/*
 * Composable body that renders the host sheet's Content and hands it a callback, kept across
 * recompositions, that writes each Boolean it gets into the K field of the given
 * BottomSheetBehavior.
 */
package app.voucher2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetBehaviorEffect implements Function2 {
    public final WellaRiaBottomSheet host;
    public final BottomSheetBehavior behavior;

    public BottomSheetBehaviorEffect(WellaRiaBottomSheet wellaRiaBottomSheet, BottomSheetBehavior bottomSheetBehavior) {
        this.host = wellaRiaBottomSheet;
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // The second argument is false only when the low two bits of flags equal 2; when the
        // composer declines to execute, the whole group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            boolean changed = composer.changed(bottomSheetBehavior);
            Object remembered = composer.rememberedValue();
            // A new DraggableSetter is built only when the behavior changed since the last
            // composition or nothing was remembered yet, so Content otherwise receives the same
            // callback instance.
            if (changed || remembered == Composer.Companion.EMPTY) {
                remembered = new DraggableSetter(bottomSheetBehavior);
                composer.updateRememberedValue(remembered);
            }
            this.host.Content((Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
